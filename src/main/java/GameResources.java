import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shared state and resources of the game.
 *
 * The data table, /spritedata.bin, starts with 2 header bytes holding recordSize, the length of
 * one record in bytes. One record per sprite type 0 to 27 follows, each a run of big-endian
 * unsigned shorts in the order the Sprite constructor reads them: two skipped values, maxHp,
 * maxEnergy, speedA, speedB, cooldownA, cooldownB, rangeA, attack, range, hitOffsetX, hitOffsetY,
 * hitWidth and hitHeight.
 */
public final class GameResources {
    static int recordSize;
    static byte[] dataBuffer;

    static Image goldImage;
    static Image pillarImage;
    static Image e4Image;
    static Image[] hitEffectImages = new Image[4];
    static Image[] hitEffectImagesAlt = new Image[4];
    // a strip of three 9x14 cells for a finished quest, and three 5x15 cells for an open one
    static Image statusIcon;
    static Image statusIconAlt;
    static Font fontBold;
    static Font fontNormal;

    // stages[2] is the stage in play
    static StageData[] stages = new StageData[3];
    static QuestState questState;
    /**
     * gameState 1 plays the player's hit effect on targets[targetIndex]; the effect sets it to 2
     * when it ends. flipFrames picks hitEffectImages over hitEffectImagesAlt.
     */
    static int gameState;
    static int targetIndex;
    static Sprite[] targets;
    static boolean flipFrames;
    static boolean hideOverlay;
    static int clipWidth;
    static int clipHeight;
    static int groundY;

    /**
     * Reads the data table into dataBuffer and loads the shared images and fonts.
     */
    static void load() {
        try {
            InputStream in = GameResources.class.getResourceAsStream("/spritedata.bin");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b = in.read(); b >= 0; b = in.read()) {
                out.write(b);
            }
            in.close();
            dataBuffer = out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
        recordSize = ((dataBuffer[0] & 0xFF) << 8) | (dataBuffer[1] & 0xFF);
        goldImage = loadImage("/gold.png");
        for (int i = 0; i < 4; i++) {
            hitEffectImages[i] = loadImage("/hit" + i + ".png");
            hitEffectImagesAlt[i] = loadImage("/hitalt" + i + ".png");
        }
        statusIcon = loadImage("/icon.png");
        statusIconAlt = loadImage("/iconalt.png");
        fontBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        fontNormal = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            throw new RuntimeException(path);
        }
    }

    /**
     * Draws text with its top left corner at x, y. The clip is widened to the whole screen first,
     * since sprites leave it narrowed to their own box.
     */
    static void drawString(Graphics g, String text, Font font, int x, int y) {
        g.setClip(0, 0, clipWidth, clipHeight);
        g.setFont(font);
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
