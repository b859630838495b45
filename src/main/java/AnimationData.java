import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The frames, animations and collision tables of one animated sprite, read from a big-endian file.
 *
 * A .bin2 file (load) holds:
 * - byte F, the number of frame ids, then for each frame id its cell in the sheet as four shorts:
 *   x, y, width and height;
 * - byte R, the length of a collision row, then four tables of F rows of R shorts each, in the
 *   order rightCollision, rightCollisionAlt, leftCollision, leftCollisionAlt;
 * - byte A, the number of animations, then for each a byte n and n (frame id, duration) byte
 *   pairs.
 * A .dat file (loadAlt) is the same, except that the F cells are given once as two shorts, width
 * and height, for a sheet that is one row of equal cells: frame id i starts at x = i * width.
 */
public final class AnimationData {
    // per animation, (frame id, duration) byte pairs
    byte[][] frameData;
    int[] frameCounts;
    // a row per frame id
    short[][] rightCollision;
    short[][] rightCollisionAlt;
    short[][] leftCollision;
    short[][] leftCollisionAlt;
    // per frame id: x, y, width and height in the sheet
    private short[][] cells;

    public void load(DataInputStream in) {
        read(in, false);
    }

    public void loadAlt(DataInputStream in) {
        read(in, true);
    }

    private void read(DataInputStream in, boolean equalCells) {
        try {
            int count = in.readUnsignedByte();
            if (equalCells) {
                short width = in.readShort();
                short height = in.readShort();
                cells = new short[count][];
                for (int i = 0; i < count; i++) {
                    cells[i] = new short[] {(short) (i * width), 0, width, height};
                }
            } else {
                cells = readRows(in, count, 4);
            }
            int rowLength = in.readUnsignedByte();
            rightCollision = readRows(in, count, rowLength);
            rightCollisionAlt = readRows(in, count, rowLength);
            leftCollision = readRows(in, count, rowLength);
            leftCollisionAlt = readRows(in, count, rowLength);
            int animations = in.readUnsignedByte();
            frameData = new byte[animations][];
            frameCounts = new int[animations];
            for (int i = 0; i < animations; i++) {
                frameCounts[i] = in.readUnsignedByte();
                frameData[i] = new byte[frameCounts[i] << 1];
                in.readFully(frameData[i]);
            }
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    private static short[][] readRows(DataInputStream in, int rows, int length) throws IOException {
        short[][] table = new short[rows][length];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < length; j++) {
                table[i][j] = in.readShort();
            }
        }
        return table;
    }

    /**
     * Draws frameId with its bottom left corner at x, y, clipped to the frame. Given two sheets,
     * sheets[0] faces left and sheets[1] right, and flip picks sheets[0]; a single sheet is
     * mirrored when flip is set. flipVertical turns the frame upside down.
     */
    public void drawFrame(Graphics g, Image[] sheets, int x, int y, int frameId, boolean flip, boolean flipVertical) {
        short[] cell = cells[frameId];
        boolean mirror = flip && sheets.length == 1;
        Image sheet = sheets[flip || sheets.length == 1 ? 0 : 1];
        int transform;
        if (mirror) {
            transform = flipVertical ? javax.microedition.lcdui.game.Sprite.TRANS_ROT180
                    : javax.microedition.lcdui.game.Sprite.TRANS_MIRROR;
        } else {
            transform = flipVertical ? javax.microedition.lcdui.game.Sprite.TRANS_MIRROR_ROT180
                    : javax.microedition.lcdui.game.Sprite.TRANS_NONE;
        }
        g.setClip(x, y - cell[3], cell[2], cell[3]);
        g.drawRegion(sheet, cell[0], cell[1], cell[2], cell[3], transform, x, y, Graphics.BOTTOM | Graphics.LEFT);
    }
}
