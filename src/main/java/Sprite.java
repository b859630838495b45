/*
 * Sprite builds one game object from a type number and then updates, moves and draws it each
 * frame. The constructor reads the type's stats as big-endian shorts from GameResources.dataBuffer
 * at a per-type offset. It then loads either a single image or an AnimationData with its image
 * sheets, and overrides some stats for particular types. updateAnimation moves two frame cursors:
 * animRegs, which collision lookups use, and animIndex/animFrameIndex/frameCounter, which drawing
 * uses. draw places the sprite at camera plus posX/posY, renders it by type, runs an effect
 * sequence for type 0 that sets GameResources.gameState to 2, and shows a rising number while
 * popupTimer counts down. getFrameData and getFrameDataAlt read collision tables that only
 * setDirection or toggleFacing assign.
 */
import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Sprite {
    /**
     * Animation registers that drive collision lookups. [0] is the current frame id (low byte of
     * the frame entry) and selects the collision row. [1] is the animation index, [2] is the frame
     * position within it, and [3] counts ticks within the frame. setAnimation sets them and
     * updateAnimation advances them.
     */
    int[] animRegs = new int[4];

    public static Random random = new Random();
    int animState = 0;
    byte actionIndex;
    /**
     * Number drawn as floating text while popupTimer is above 0.
     */
    int popupNumber;
    /**
     * Vertical offsets indexed by popupTimer / 2 - 1. As the timer counts down from 20, the index
     * runs from 9 to 0 and the offset from 0 to -17, so the number rises. Timer 20 gives index 9
     * and offset 0; timers 3 and 2 give index 0 and offset -17.
     */
    private int[] popupOffsets = {-17, -9, -6, -5, -4, -3, -2, -1, 0, 0};
    public byte sideFlag;
    int type;
    int side;
    int maxHp;
    int hp;
    int energy;
    int maxEnergy;
    int speedA;
    int speedB;
    int cooldownA;
    int cooldownB;
    int rangeA;
    int attack;
    int range;
    int baseOffset;
    int level;
    int armor;
    int spawnDelay;
    int spawnTimer;
    byte direction;
    /**
     * Type 0 ends the constructor at 5. For types 1 to 11, draw uses it as the counter for the
     * status icon cycle.
     */
    int frameTick;
    boolean attacking;
    public int worldX;
    int drawX;
    int popupTimer;
    /**
     * Starts at 2 for every type except 0. For type 0 it counts draw calls through the effect
     * sequence and returns to 0 when the sequence ends.
     */
    int hitCount;
    /**
     * 1 faces right and -1 faces left. draw mirrors the frame whenever this is not 1, including
     * the initial 0 of types whose constructor never sets it.
     */
    int facingSign;
    /**
     * Bounded offsets that move checks and changes in steps of distance, while posX/posY move by a
     * fixed 3.
     */
    int offsetX;
    int offsetY;
    /**
     * Position added to the camera coordinates in draw, and the origin for hitAttack and inBody.
     */
    int posX;
    int posY;
    private Image image;
    public Image[] frames;
    int animFrameIndex;
    private int frameCounter;
    int animIndex;
    // icon offset for the NPC marker and the y position of the damage popup
    private int popupY;
    /**
     * Animation and collision tables. Only animated types set it; static-image types leave it
     * null, so setAnimation, and setDirection for types 0 and 18 and up, need it set.
     */
    private AnimationData animData;
    int lastAnimIndex = -1;
    /**
     * Screen x of the floating number, captured when popupTimer equals 20 so the text stays put
     * while the sprite moves.
     */
    private int popupX;
    int width;
    int height;
    /**
     * Attack box read from the data table, relative to posX/posY. Animated types shift hitOffsetX
     * left by half their width so the box is centred on posX.
     */
    int hitOffsetX;
    int hitOffsetY;
    int hitWidth;
    int hitHeight;
    /**
     * Layout selector from 1 to 4, written by setDirection. The position and size getters return
     * -1 for any other value, including the initial 0.
     */
    byte displayMode;
    /**
     * Position from the latest draw call, which getLeftX and getDrawX build on.
     */
    public int screenX;
    public int screenY;
    /**
     * Set when either cursor wraps past its last frame; only setAnimation clears it.
     */
    boolean animFinished;
    boolean paused = false;
    /**
     * When false, both updateAnimation and draw return immediately.
     */
    boolean visible = true;
    /**
     * Read cursor into GameResources.dataBuffer; only readShort advances it, by 2 each call.
     */
    private int dataPointer;

    /**
     * Collision data for the current facing, one row per frame id in animRegs[0]. These stay null
     * until setDirection or toggleFacing picks the left or right tables.
     */
    private short[][] collisionFrames;
    private short[][] collisionFramesAlt;

    private static Random speedRandom;

    static {
        speedRandom = new Random();
    }

    /**
     * Draws from a Random of its own, separate from the public shared one.
     */
    static int randomSpeed(int speed) {
        // The unsigned shift makes the value non-negative before the modulo, so the remainder is
        // 0..59 and the result is 50..109.
        return (speedRandom.nextInt() >>> 1) % 60 + 50;
    }

    /**
     * Each record starts at 2 + spriteType * GameResources.recordSize, and 15 shorts (30 bytes)
     * are read in a fixed order that must match the record layout. All values are unsigned 0 to
     * 65535, so the table cannot hold negative stats, but later subtractions can produce them.
     */
    public Sprite(int spriteType, int side) {
        this.side = side;
        type = spriteType;
        // stats of each sprite type are stored as consecutive shorts in the shared data table
        dataPointer = 2 + spriteType * GameResources.recordSize;
        // The first two shorts are skipped so the pointer reaches the hp field.
        readShort();
        readShort();
        maxHp = hp = readShort();
        energy = maxEnergy = readShort();
        speedA = readShort();
        speedB = readShort();
        cooldownA = readShort();
        cooldownB = readShort();
        rangeA = readShort();
        attack = readShort();
        range = readShort();
        hitOffsetX = readShort();
        hitOffsetY = readShort();
        hitWidth = readShort();
        hitHeight = readShort();
        paused = false;

        // Type 0 keeps hitCount at 0 so its effect sequence starts from its first step.
        if (type != 0) {
            hitCount = 2;
        }

        // Types without a case here, such as 21, keep only the table stats and get no image or
        // animation data.
        switch (type) {
            case 0:
                animData = new AnimationData();
                animData.load(new DataInputStream(getClass().getResourceAsStream("/role.bin2")));
                if (frames == null) {
                    frames = new Image[2];
                    frames[0] = GameResources.loadImage("/role.png");
                    frames[1] = GameResources.loadImage("/roleright.png");
                }
                // Type 0 replaces the table's range, attack, hp and energy with fixed values and
                // faces right in layout 4.
                level = 1;
                animIndex = 0;
                frameCounter = 0;
                animFrameIndex = 0;
                width = 16;
                height = 38;
                frameTick = 1;
                worldX = 46;
                facingSign = 1;
                displayMode = 4;
                range = 30;
                armor = 0;
                attack = 50;
                hp = 900;
                maxHp = 900;
                maxEnergy = 900;
                energy = 900;
                frameTick = 5;
                // With width 16, this moves the attack box 8 pixels left so it is centred on posX.
                hitOffsetX -= width >> 1;
                break;

            case 1:
                // Static-image types take their size from the loaded image instead of fixed
                // numbers.
                image = GameResources.loadImage("/npc0.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 2:
                image = GameResources.loadImage("/yaojishi.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 3:
                image = GameResources.loadImage("/wuqi.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 4:
                image = GameResources.loadImage("/jineng.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 5:
                image = GameResources.loadImage("/hecheng.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 6:
                image = GameResources.loadImage("/cangku.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 7:
                image = GameResources.loadImage("/chs.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 8:
                image = GameResources.loadImage("/ltt.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 9:
                image = GameResources.loadImage("/mv.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 10:
                image = GameResources.loadImage("/xh.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 11:
                image = GameResources.loadImage("/weibin.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 12:
                image = GameResources.loadImage("/gtree.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 13:
                // Reuses GameResources.goldImage when it is set, without storing a freshly loaded
                // image back.
                if (GameResources.goldImage == null) {
                    image = GameResources.loadImage("/gold.png");
                } else {
                    image = GameResources.goldImage;
                }
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 14:
                image = GameResources.loadImage("/shu1.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 15:
                image = GameResources.loadImage("/shu0.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 16:
                // The pillar image is cached in GameResources, so later type 16 sprites share one
                // Image.
                if (GameResources.pillarImage == null) {
                    GameResources.pillarImage = GameResources.loadImage("/pillar.png");
                }
                image = GameResources.pillarImage;
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 17:
                image = GameResources.loadImage("/shibing.png");
                width = image.getWidth();
                height = image.getHeight();
                break;

            case 18:
                animData = new AnimationData();
                animData.load(new DataInputStream(getClass().getResourceAsStream("/qibing2.bin2")));
                if (frames == null) {
                    frames = new Image[1];
                    frames[0] = GameResources.loadImage("/qibing2.png");
                }
                maxHp = 270;
                hp = 270;
                attack = 1;
                animIndex = 0;
                frameCounter = 0;
                animFrameIndex = 0;
                width = 24;
                height = 34;
                hitOffsetX -= width >> 1;
                break;

            case 19:
                animData = new AnimationData();
                animData.load(new DataInputStream(getClass().getResourceAsStream("/qibing.bin2")));
                if (frames == null) {
                    frames = new Image[1];
                    frames[0] = GameResources.loadImage("/qibing.png");
                }
                maxHp = 300;
                hp = 300;
                attack = 5;
                animIndex = 0;
                frameCounter = 0;
                animFrameIndex = 0;
                width = 24;
                height = 34;
                hitOffsetX -= width >> 1;
                break;

            case 20:
                animData = new AnimationData();
                // Type 20 has its own animation data but loads the same sheet file as type 18.
                animData.load(new DataInputStream(getClass().getResourceAsStream("/qibing3.bin2")));
                if (frames == null) {
                    frames = new Image[1];
                    frames[0] = GameResources.loadImage("/qibing2.png");
                }
                maxHp = 250;
                hp = 250;
                attack = 1;
                animIndex = 0;
                frameCounter = 0;
                animFrameIndex = 0;
                width = 24;
                height = 34;
                hitOffsetX -= width >> 1;
                break;

            case 22:
                animData = new AnimationData();
                animData.load(new DataInputStream(getClass().getResourceAsStream("/renshou.bin2")));
                if (frames == null) {
                    frames = new Image[1];
                    frames[0] = GameResources.loadImage("/renshou.png");
                }
                animIndex = 0;
                frameCounter = 0;
                animFrameIndex = 0;
                width = 32;
                height = 20;
                hitOffsetX -= width >> 1;
                break;

            case 23:
                animData = new AnimationData();
                animData.load(new DataInputStream(getClass().getResourceAsStream("/bianfu.bin2")));
                if (frames == null) {
                    frames = new Image[1];
                    frames[0] = GameResources.loadImage("/bianfu.png");
                }
                // Stats scale with GameResources.stages[2].stageId. Stage 4 adds 300 maxHp and 20
                // attack, stage 7 adds 500 and 30, any other nonzero stage adds 650 and 40, and
                // stage 0 keeps the table values. hp is not raised with maxHp.
                if (GameResources.stages[2].stageId == 4) {
                    maxHp += 300;
                    attack += 20;
                } else if (GameResources.stages[2].stageId == 7) {
                    maxHp += 500;
                    attack += 30;
                } else if (GameResources.stages[2].stageId != 0) {
                    maxHp += 650;
                    attack += 40;
                }
                animIndex = 0;
                frameCounter = 0;
                animFrameIndex = 0;
                width = 24;
                height = 34;
                hitOffsetX -= width >> 1;
                break;

            case 24:
                animData = new AnimationData();
                animData.load(new DataInputStream(getClass().getResourceAsStream("/zhiwu.bin2")));
                if (frames == null) {
                    frames = new Image[1];
                    // Below stage 12 the first sheet is used. From 12 on, the second sheet is used
                    // and the block below adds 100 maxHp and 50 attack.
                    if (GameResources.stages[2].stageId < 12) {
                        frames[0] = GameResources.loadImage("/zhiwu.png");
                    } else {
                        frames[0] = GameResources.loadImage("/zhiwu2.png");
                    }
                }
                if (GameResources.stages[2].stageId >= 12) {
                    maxHp += 100;
                    attack += 50;
                }
                animIndex = 0;
                frameCounter = 0;
                animFrameIndex = 0;
                width = 24;
                height = 34;
                hitOffsetX -= width >> 1;
                break;

            case 25:
                animData = new AnimationData();
                animData.load(new DataInputStream(getClass().getResourceAsStream("/boss1.bin2")));
                if (frames == null) {
                    frames = new Image[1];
                    frames[0] = GameResources.loadImage("/boss0.png");
                }
                animIndex = 0;
                frameCounter = 0;
                animFrameIndex = 0;
                // Type 25 keeps its table hitOffsetX unshifted and uses layout 1, facing right.
                width = 80;
                height = 100;
                displayMode = 1;
                facingSign = 1;
                break;

            case 26:
                animData = new AnimationData();
                // This type reads the alternate data format and keeps the shared e4 image in
                // image, handed to draw as its one sheet in frames.
                animData.loadAlt(new DataInputStream(getClass().getResourceAsStream("/e4.dat")));
                // The e4 image is cached in GameResources so every type 26 sprite shares it.
                if (GameResources.e4Image == null) {
                    GameResources.e4Image = GameResources.loadImage("/e4.png");
                }
                image = GameResources.e4Image;
                frames = new Image[] {image};
                animIndex = 0;
                frameCounter = 0;
                animFrameIndex = 0;
                width = 12;
                height = 34;
                hitOffsetX -= width >> 1;
                break;

            case 27:
                animData = new AnimationData();
                animData.load(new DataInputStream(getClass().getResourceAsStream("/boss2.bin2")));
                if (frames == null) {
                    frames = new Image[1];
                    frames[0] = GameResources.loadImage("/boss2.png");
                }
                animIndex = 0;
                frameCounter = 0;
                animFrameIndex = 0;
                width = 56;
                height = 104;
                // Takes 100 from the table's attack; a stored value below 100 leaves attack
                // negative.
                attack -= 100;
                hitOffsetX -= width >> 1;
        }

        // resetState runs only after the type 0 case above. Its height of 36 then replaces the 38
        // set there.
        if (type == 0) {
            resetState();
            height = 36;
        }
    }

    /**
     * Restarts both cursors at frame 0 of animation index. frameData rows hold pairs: entry 2k is
     * frame k's id and entry 2k+1 is how many extra ticks it holds. animRegs[0] takes the first
     * id's low byte so collision lookups are valid at once.
     */
    public final void setAnimation(int index) {
        animIndex = index;
        frameCounter = 0;
        animFrameIndex = 0;
        animFinished = false;
        animRegs[1] = index;
        animRegs[2] = 0;
        animRegs[3] = 0;
        animRegs[0] = (animData.frameData[animRegs[1]][animRegs[2] << 1]) & 0xFF;
    }

    /**
     * Flips the facing and picks the matching collision tables. displayMode is left unchanged, and
     * a facingSign of 0 stays 0 with the tables untouched.
     */
    public final void toggleFacing() {
        facingSign = -facingSign;
        if (facingSign == -1) {
            collisionFrames = animData.leftCollision;
            collisionFramesAlt = animData.leftCollisionAlt;
        } else if (facingSign == 1) {
            collisionFrames = animData.rightCollision;
            collisionFramesAlt = animData.rightCollisionAlt;
        }
    }

    // reads a big-endian unsigned short from the data table
    private int readShort() {
        // Reads the next two bytes high byte first. For example, 0x01 and 0x2C give 300, and the
        // masks make 0xFF, 0xFF give 65535 rather than -1.
        byte b1 = GameResources.dataBuffer[dataPointer];
        dataPointer++;
        byte b2 = GameResources.dataBuffer[dataPointer];
        dataPointer++;
        return ((b1 & 0xFF) << 8) | (b2 & 0xFF);
    }

    /**
     * Zeroes offsets and position and clears attacking. For type 0 the final assignment leaves
     * facingSign at 1 whatever displayMode holds.
     */
    public final void resetState() {
        offsetY = 0;
        offsetX = 0;
        posY = 0;
        posX = 0;
        attacking = false;
        if (type == 0) {
            facingSign = displayMode == 4 ? 1 : -1;
            facingSign = 1;
        }
    }

    /**
     * Left x used for drawing. Types 25 and 18 sit half a width plus 44 left of screenX; for type
     * 25 at screenX 200 with width 80 that is 200 - 40 - 44 = 116. Layouts 1 and 2 centre on
     * screenX, 3 ends at it, and 4 starts at it.
     */
    public final int getDrawX() {
        if (type == 25) {
            return screenX - (width / 2) - 44;
        }
        if (type == 18) {
            return screenX - (width / 2) - 44;
        }
        if (type == 27) {
            return screenX - 12;
        }
        switch (displayMode) {
            case 1:
            case 2:
                return screenX - (width / 2);
            case 3:
                return screenX - width;
            case 4:
                return screenX;
        }
        return -1;
    }

    /**
     * Layout 1 places the top 44 above the bottom of the box, so with groundY 100, posY 0 and
     * height 34 it returns 90. Layout 2 uses 16, and layouts 3 and 4 return the ground line plus
     * posY.
     */
    public final int getTopY() {
        switch (displayMode) {
            case 1:
                return GameResources.groundY + posY + height - 44;
            case 2:
                return GameResources.groundY + posY + height - 16;
            case 3:
            case 4:
                return GameResources.groundY + posY;
        }
        return -1;
    }

    /**
     * Types 25 and 18 widen the box by 88, so 80 becomes 168 and 24 becomes 112. Type 27 is fixed
     * at 24, and the other values depend on layout.
     */
    public final int getHitWidth() {
        if (type == 25) {
            return width + 48 + 40;
        }
        if (type == 18) {
            return width + 48 + 40;
        }
        if (type == 27) {
            return 24;
        }
        switch (displayMode) {
            case 1:
                return width;
            case 2:
                return width;
            case 3:
                return 22;
            case 4:
                return 20;
        }
        return -1;
    }

    /**
     * Fixed heights by type first, then by layout; -1 for a layout outside 1 to 4.
     */
    public final int getHitHeight() {
        if (type == 25) {
            return 90;
        }
        if (type == 18) {
            return 90;
        }
        if (type == 27) {
            return 170;
        }
        switch (displayMode) {
            case 1:
                return 30;
            case 2:
                return 20;
            case 3:
                return 28;
            case 4:
                return 28;
        }
        return -1;
    }

    /**
     * Left edge used by hitTest and the type 0 effect. Unlike getDrawX, it has no 44-pixel shift
     * for 25 and treats type 18 by layout.
     */
    public final int getLeftX() {
        if (type == 25) {
            return screenX - (width / 2);
        }
        if (type == 27) {
            return screenX - (width / 2);
        }
        switch (displayMode) {
            case 1:
            case 2:
                return screenX - (width / 2);
            case 3:
                return screenX - width;
            case 4:
                return screenX;
        }
        return -1;
    }

    /**
     * Type 25 sits 20 lower; every other type uses the ground line plus posY in layouts 1 to 4.
     */
    public final int getDrawY() {
        if (type == 25) {
            return posY + GameResources.groundY + 20;
        }
        switch (displayMode) {
            case 1:
            case 2:
            case 3:
            case 4:
                return posY + GameResources.groundY;
        }
        return -1;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * Each cursor shows a frame for hold + 1 calls. With a hold of 2, the counter goes 0 to 1 to 2
     * over two calls, and the third call resets it and moves to the next frame. animRegs[0]
     * changes only when the frame advances.
     */
    public final void updateAnimation() {
        if (!visible || animData == null) {
            return;
        }
        if (animRegs[3] < animData.frameData[animRegs[1]][(animRegs[2] << 1) + 1]) {
            animRegs[3]++;
        } else {
            animRegs[3] = 0;
            animRegs[2]++;
            // Wrapping past the last frame sets animFinished and restarts at frame 0, so
            // animations loop.
            if (animRegs[2] >= animData.frameCounts[animRegs[1]]) {
                animRegs[2] = 0;
                animFinished = true;
            }
            animRegs[0] = (animData.frameData[animRegs[1]][animRegs[2] << 1]) & 0xFF;
        }

        // The drawing cursor follows animIndex, which setAnimation sets to the same index as
        // animRegs[1], so both stay in step unless animIndex is written directly.
        if (frameCounter < animData.frameData[animIndex][(animFrameIndex << 1) + 1]) {
            frameCounter++;
        } else {
            frameCounter = 0;
            animFrameIndex++;
            if (animFrameIndex >= animData.frameCounts[animIndex]) {
                animFrameIndex = 0;
                animFinished = true;
            }
        }
    }

    public final void draw(Graphics g, int cameraX, int cameraY) {
        if (!visible) {
            return;
        }
        // screenX and screenY are stored before drawing so getLeftX and the popup code use this
        // frame's position.
        int worldX = cameraX + posX;
        int worldY = cameraY + posY;
        screenX = worldX;
        screenY = worldY;

        switch (type) {
            case 0:
                // drawFrame gets the bottom y (top plus height), the frame id from the pair at
                // animFrameIndex, and a mirror flag set whenever the sprite does not face right.
                animData.drawFrame(g, frames, screenX, worldY + height,
                        (animData.frameData[animIndex][animFrameIndex << 1]), facingSign != 1, false);
                // The effect runs only while gameState is 1 and targetIndex is above 0. hitCount
                // rises once per draw, so steps 1 to 8 draw images. When it reaches 9, it resets
                // to 0 and sets gameState to 2, which ends the effect.
                if (GameResources.gameState == 1 && GameResources.targetIndex > 0) {
                    switch (displayMode) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            hitCount++;
                            // Widens the clip to the full clipWidth by clipHeight area so effect
                            // images outside the sprite's box are not cut.
                            g.setClip(0, 0, GameResources.clipWidth, GameResources.clipHeight);
                            // When the sprite is at or left of the target, the effect grows from
                            // its left edge; otherwise it starts half a width in and moves past
                            // the right edge. flipFrames picks hitEffectImages or
                            // hitEffectImagesAlt.
                            if (posX <= GameResources.targets[GameResources.targetIndex].posX) {
                                if (GameResources.flipFrames) {
                                    if (hitCount < 2) {
                                        g.drawImage(GameResources.hitEffectImages[0], getLeftX(), worldY, 0);
                                    } else if (hitCount < 3) {
                                        g.drawImage(GameResources.hitEffectImages[1], getLeftX() - 1, worldY - 1, 0);
                                    } else if (hitCount < 4) {
                                        g.drawImage(GameResources.hitEffectImages[2], getLeftX() - 3, worldY - 3, 0);
                                    } else if (hitCount < 5) {
                                        g.drawImage(GameResources.hitEffectImages[3], getLeftX() - 6, worldY - 6, 0);
                                    } else if (hitCount < 6) {
                                        g.drawImage(GameResources.hitEffectImages[0], getLeftX() - 6, worldY - 6, 0);
                                        g.drawImage(GameResources.hitEffectImages[3], getLeftX() - 6, (worldY - 6) + 10, 0);
                                    } else if (hitCount < 7) {
                                        g.drawImage(GameResources.hitEffectImages[0], getLeftX() - 6, worldY - 6, 0);
                                        g.drawImage(GameResources.hitEffectImages[3], getLeftX() - 6, (worldY - 6) + 20, 0);
                                    } else if (hitCount < 8) {
                                        g.drawImage(GameResources.hitEffectImages[0], getLeftX() - 6, worldY - 6, 0);
                                        g.drawImage(GameResources.hitEffectImages[1], getLeftX() - 6, (worldY - 6) + 10, 0);
                                        g.drawImage(GameResources.hitEffectImages[3], getLeftX(), (worldY - 6) + 25, 0);
                                    } else if (hitCount < 9) {
                                        g.drawImage(GameResources.hitEffectImages[0], getLeftX(), (worldY - 6) + 7, 0);
                                        g.drawImage(GameResources.hitEffectImages[1], getLeftX(), ((worldY - 6) + 10) + 7, 0);
                                        g.drawImage(GameResources.hitEffectImages[3], getLeftX() + 6, (worldY - 6) + 30, 0);
                                    } else {
                                        // After step 8 the sequence ends here, and a later return
                                        // to gameState 1 restarts it from step 1.
                                        hitCount = 0;
                                        GameResources.gameState = 2;
                                    }
                                    break;
                                } else {
                                    if (hitCount < 2) {
                                        g.drawImage(GameResources.hitEffectImagesAlt[0], getLeftX(), worldY, 0);
                                    } else if (hitCount < 3) {
                                        g.drawImage(GameResources.hitEffectImagesAlt[1], getLeftX() - 1, worldY - 1, 0);
                                    } else if (hitCount < 4) {
                                        g.drawImage(GameResources.hitEffectImagesAlt[2], getLeftX() - 3, worldY - 3, 0);
                                    } else if (hitCount < 5) {
                                        g.drawImage(GameResources.hitEffectImagesAlt[3], getLeftX() - 6, worldY - 6, 0);
                                    } else if (hitCount < 6) {
                                        g.drawImage(GameResources.hitEffectImagesAlt[0], getLeftX() - 6, worldY - 6, 0);
                                        g.drawImage(GameResources.hitEffectImagesAlt[3], getLeftX() - 6, (worldY - 6) + 10, 0);
                                    } else if (hitCount < 7) {
                                        g.drawImage(GameResources.hitEffectImagesAlt[0], getLeftX() - 6, worldY - 6, 0);
                                        g.drawImage(GameResources.hitEffectImagesAlt[3], getLeftX() - 6, (worldY - 6) + 20, 0);
                                    } else if (hitCount < 8) {
                                        g.drawImage(GameResources.hitEffectImagesAlt[0], getLeftX() - 6, worldY - 6, 0);
                                        g.drawImage(GameResources.hitEffectImagesAlt[1], getLeftX() - 6, (worldY - 6) + 10, 0);
                                        g.drawImage(GameResources.hitEffectImagesAlt[3], getLeftX(), (worldY - 6) + 25, 0);
                                    } else if (hitCount < 9) {
                                        g.drawImage(GameResources.hitEffectImagesAlt[0], getLeftX(), (worldY - 6) + 7, 0);
                                        g.drawImage(GameResources.hitEffectImagesAlt[1], getLeftX(), ((worldY - 6) + 10) + 7, 0);
                                        g.drawImage(GameResources.hitEffectImagesAlt[3], getLeftX() + 6, (worldY - 6) + 30, 0);
                                    } else {
                                        hitCount = 0;
                                        GameResources.gameState = 2;
                                    }
                                    break;
                                }
                            } else if (GameResources.flipFrames) {
                                if (hitCount < 2) {
                                    g.drawImage(GameResources.hitEffectImages[0], getLeftX() + (width >> 1), worldY, 0);
                                } else if (hitCount < 3) {
                                    g.drawImage(GameResources.hitEffectImages[1], (getLeftX() + (width >> 1)) - 1, worldY - 1, 0);
                                } else if (hitCount < 4) {
                                    g.drawImage(GameResources.hitEffectImages[2], (getLeftX() + (width >> 1)) - 3, worldY - 3, 0);
                                } else if (hitCount < 5) {
                                    g.drawImage(GameResources.hitEffectImages[3], (getLeftX() + (width >> 1)) - 6, worldY - 6, 0);
                                } else if (hitCount < 6) {
                                    g.drawImage(GameResources.hitEffectImages[0], getLeftX() + width, worldY - 6, 0);
                                    g.drawImage(GameResources.hitEffectImages[3], (getLeftX() + width) + 6, (worldY - 6) + 10, 0);
                                } else if (hitCount < 7) {
                                    g.drawImage(GameResources.hitEffectImages[0], (getLeftX() + width) + 12, (worldY - 6) + 5, 0);
                                    g.drawImage(GameResources.hitEffectImages[3], (getLeftX() + width) + 7, (worldY - 6) + 17, 0);
                                } else if (hitCount < 8) {
                                    g.drawImage(GameResources.hitEffectImages[0], getLeftX() + width, worldY - 6, 0);
                                    g.drawImage(GameResources.hitEffectImages[1], getLeftX() + width, (worldY - 6) + 10, 0);
                                    g.drawImage(GameResources.hitEffectImages[3], getLeftX() + width, (worldY - 6) + 25, 0);
                                } else if (hitCount < 9) {
                                    g.drawImage(GameResources.hitEffectImages[0], getLeftX() + width, (worldY - 6) + 7, 0);
                                    g.drawImage(GameResources.hitEffectImages[1], getLeftX() + width, ((worldY - 6) + 10) + 7, 0);
                                    g.drawImage(GameResources.hitEffectImages[3], (getLeftX() + width) - 6, (worldY - 6) + 30, 0);
                                } else {
                                    hitCount = 0;
                                    GameResources.gameState = 2;
                                }
                                break;
                            } else {
                                if (hitCount < 2) {
                                    g.drawImage(GameResources.hitEffectImagesAlt[0], getLeftX() + (width >> 1), worldY, 0);
                                } else if (hitCount < 3) {
                                    g.drawImage(GameResources.hitEffectImagesAlt[1], (getLeftX() + (width >> 1)) - 1, worldY - 1, 0);
                                } else if (hitCount < 4) {
                                    g.drawImage(GameResources.hitEffectImagesAlt[2], (getLeftX() + (width >> 1)) - 3, worldY - 3, 0);
                                } else if (hitCount < 5) {
                                    g.drawImage(GameResources.hitEffectImagesAlt[3], (getLeftX() + (width >> 1)) - 6, worldY - 6, 0);
                                } else if (hitCount < 6) {
                                    g.drawImage(GameResources.hitEffectImagesAlt[0], getLeftX() + width, worldY - 6, 0);
                                    g.drawImage(GameResources.hitEffectImagesAlt[3], (getLeftX() + width) + 6, (worldY - 6) + 10, 0);
                                } else if (hitCount < 7) {
                                    g.drawImage(GameResources.hitEffectImagesAlt[0], (getLeftX() + width) + 12, (worldY - 6) + 5, 0);
                                    g.drawImage(GameResources.hitEffectImagesAlt[3], (getLeftX() + width) + 7, (worldY - 6) + 17, 0);
                                } else if (hitCount < 8) {
                                    g.drawImage(GameResources.hitEffectImagesAlt[0], getLeftX() + width, worldY - 6, 0);
                                    g.drawImage(GameResources.hitEffectImagesAlt[1], getLeftX() + width, (worldY - 6) + 10, 0);
                                    g.drawImage(GameResources.hitEffectImagesAlt[3], getLeftX() + width, (worldY - 6) + 25, 0);
                                } else if (hitCount < 9) {
                                    g.drawImage(GameResources.hitEffectImagesAlt[0], getLeftX() + width, (worldY - 6) + 7, 0);
                                    g.drawImage(GameResources.hitEffectImagesAlt[1], getLeftX() + width, ((worldY - 6) + 10) + 7, 0);
                                    g.drawImage(GameResources.hitEffectImagesAlt[3], (getLeftX() + width) - 6, (worldY - 6) + 30, 0);
                                } else {
                                    hitCount = 0;
                                    GameResources.gameState = 2;
                                }
                                break;
                            }
                    }
                }
                break;

            case 1:
            case 7:
                // The clip keeps drawing inside the image's own box.
                g.setClip(worldX, worldY, width, height);
                g.drawImage(image, worldX, worldY, 0);
                // popupY is also the floating number's y, so for these two types the icon shift is
                // whatever popupY last held; type 7 forces -7 before drawing.
                if (type == 7) {
                    popupY = -7;
                }
                // This returns rather than breaks, so the floating number and drawX are also
                // skipped this frame.
                if (GameResources.hideOverlay) {
                    return;
                }

                // When collected equals required for a flagged type, statusIcon is shown,
                // otherwise statusIconAlt. A 9-pixel clip with the image shifted by 0, -9, -18,
                // then -9 shows successive 9-pixel cells of the strip.
                if (GameResources.questState != null) {
                    if (GameResources.questState.collected == GameResources.questState.required && GameResources.questState.typeFlags[type]) {
                        g.setClip(worldX + 12 + popupY, worldY - 20, 9, 14);
                        // frameTick runs 1 to 7 for the first cell, 8 to 15 for the second, 16 to
                        // 23 for the third, and 24 shows the middle cell again and resets to 0, so
                        // one cycle is 24 draws.
                        frameTick++;
                        if (frameTick < 8) {
                            g.drawImage(GameResources.statusIcon, worldX + 12 + popupY, worldY - 20, 0);
                        } else if (frameTick < 16) {
                            g.drawImage(GameResources.statusIcon, ((worldX - 9) + 12) + popupY, worldY - 20, 0);
                        } else if (frameTick < 24) {
                            g.drawImage(GameResources.statusIcon, ((worldX - 18) + 12) + popupY, worldY - 20, 0);
                        } else if (frameTick < 32) {
                            g.drawImage(GameResources.statusIcon, ((worldX - 9) + 12) + popupY, worldY - 20, 0);
                            frameTick = 0;
                        } else if (frameTick < 32) {
                            g.drawImage(GameResources.statusIcon, worldX + 2, (worldY - 20) + popupY, 0);
                            frameTick = 0;
                        }
                    } else if (GameResources.questState.typeFlags[type]) {
                        // The alternate icon uses 5-pixel cells: a 5-wide clip and shifts of 0,
                        // -5, -10, -5.
                        g.setClip(worldX + 12, worldY - 20, 5, 15);
                        frameTick++;
                        if (frameTick < 8) {
                            g.drawImage(GameResources.statusIconAlt, worldX + 12, worldY - 20, 0);
                        } else if (frameTick < 16) {
                            g.drawImage(GameResources.statusIconAlt, (worldX - 5) + 12, worldY - 20, 0);
                        } else if (frameTick < 24) {
                            g.drawImage(GameResources.statusIconAlt, (worldX - 10) + 12, worldY - 20, 0);
                        } else if (frameTick < 32) {
                            g.drawImage(GameResources.statusIconAlt, (worldX - 5) + 12, worldY - 20, 0);
                            frameTick = 0;
                        } else if (frameTick < 32) {
                            g.drawImage(GameResources.statusIconAlt, worldX + 12 + popupY, worldY - 20, 0);
                            frameTick = 0;
                        }
                    }
                }
                break;

            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
                g.setClip(worldX, worldY, width, height);
                g.drawImage(image, worldX, worldY, 0);

                if (GameResources.questState != null) {
                    // These types show statusIcon once collected is equal to or above required,
                    // drawn 25 pixels above the sprite and 2 right.
                    if (GameResources.questState.collected >= GameResources.questState.required && GameResources.questState.typeFlags[type]) {
                        g.setClip(worldX + 2, worldY - 25, 9, 14);
                        frameTick++;
                        if (frameTick < 8) {
                            g.drawImage(GameResources.statusIcon, worldX + 2, worldY - 25, 0);
                        } else if (frameTick < 16) {
                            g.drawImage(GameResources.statusIcon, (worldX - 9) + 2, worldY - 25, 0);
                        } else if (frameTick < 24) {
                            g.drawImage(GameResources.statusIcon, (worldX - 18) + 2, worldY - 25, 0);
                        } else if (frameTick < 32) {
                            g.drawImage(GameResources.statusIcon, (worldX - 9) + 2, worldY - 25, 0);
                            frameTick = 0;
                        } else if (frameTick < 32) {
                            g.drawImage(GameResources.statusIcon, worldX + 2, worldY - 25, 0);
                            frameTick = 0;
                        }
                    } else if (GameResources.questState.typeFlags[type]) {
                        g.setClip(worldX + 2, worldY - 25, 5, 15);
                        frameTick++;
                        if (frameTick < 8) {
                            g.drawImage(GameResources.statusIconAlt, worldX + 2, worldY - 25, 0);
                        } else if (frameTick < 16) {
                            g.drawImage(GameResources.statusIconAlt, (worldX - 5) + 2, worldY - 25, 0);
                        } else if (frameTick < 24) {
                            g.drawImage(GameResources.statusIconAlt, (worldX - 10) + 2, worldY - 25, 0);
                        } else if (frameTick < 32) {
                            g.drawImage(GameResources.statusIconAlt, (worldX - 5) + 2, worldY - 25, 0);
                            frameTick = 0;
                        } else if (frameTick < 32) {
                            g.drawImage(GameResources.statusIconAlt, worldX + 2, worldY - 25, 0);
                            frameTick = 0;
                        }
                    }
                }
                break;

            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                // Plain images with no overlay.
                g.setClip(worldX, worldY, width, height);
                g.drawImage(image, worldX, worldY, 0);
                break;

            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
                // Animated types draw like type 0 but without the effect sequence.
                animData.drawFrame(g, frames, screenX, worldY + height,
                        (animData.frameData[animIndex][animFrameIndex << 1]), facingSign != 1, false);
                break;
        }

        // drawX sits half a width ahead in the facing direction. With width 24 at screenX 100 it
        // is 112 facing right and 88 otherwise; type 25 uses screenX itself.
        drawX = screenX + (facingSign == 1 ? (width >> 1) : -(width >> 1));
        if (type == 25) {
            drawX = screenX;
        }

        // Setting popupTimer to 20 starts a popup, and the position is captured on that first
        // tick. The offset index must stay within 0 to 9, so the timer may not exceed 21 when
        // drawn. At 1, the number is no longer drawn.
        if (popupTimer > 0) {
            if (popupTimer == 20) {
                popupY = worldY;
                if (type == 25) {
                    popupY = worldY + 70;
                }
                popupX = screenX;
            }
            if (popupTimer / 2 > 0) {
                // Side 0 uses the bold font and other sides the normal one.
                GameResources.drawString(g, "" + popupNumber, side == 0 ? GameResources.fontBold : GameResources.fontNormal, popupX,
                        popupY + popupOffsets[(popupTimer / 2) - 1]);
            }
            popupTimer--;
        }
    }

    /**
     * Action 1 moves down, 2 up, 3 right and 4 left. Each move first checks a bound on the offset.
     * For example, moving down with maxH 300, distance 4 and height 34 needs offsetY below 300 - 8
     * - 34 = 258. On success the offset changes by distance and the position by the fixed 3 of
     * shift.
     */
    public final void move(int action, int unusedA, int unusedB, int maxW, int maxH, int distance) {
        switch (action) {
            case 1:
                if (offsetY < (maxH - (distance << 1)) - height) {
                    offsetY += distance;
                    shift(action);
                }
                break;
            case 2:
                // Moving up is allowed while offsetY + height is still above distance.
                if (offsetY + height > distance) {
                    offsetY -= distance;
                    shift(action);
                }
                break;
            case 3:
                // With maxW 240 and distance 4, moving right needs offsetX below 232, and moving
                // left needs offsetX above 8.
                if (offsetX < (maxW - (distance << 1))) {
                    offsetX += distance;
                    shift(action);
                }
                break;
            case 4:
                if (offsetX > (distance << 1)) {
                    offsetX -= distance;
                    shift(action);
                }
                break;
        }
    }

    /**
     * A fixed 3-pixel step in screen coordinates, where a larger y is further down. Other action
     * values change nothing.
     */
    public final void shift(int action) {
        switch (action) {
            case 3:
                posX += 3;
                break;
            case 4:
                posX -= 3;
                break;
            case 2:
                posY -= 3;
                break;
            case 1:
                posY += 3;
                break;
        }
    }

    /**
     * Inclusive box test from getLeftX and getDrawY with the full width and height, so points on
     * the far edges count as hits.
     */
    public final boolean hitTest(int x, int y) {
        return x >= getLeftX() && y >= getDrawY()
                && x <= getLeftX() + width && y <= getDrawY() + height;
    }

    /**
     * Inclusive test against the table attack box, offset from posX/posY rather than the screen
     * position.
     */
    public final boolean hitAttack(int x, int y) {
        return x >= posX + hitOffsetX && y >= posY + hitOffsetY
                && x <= (posX + hitOffsetX) + hitWidth && y <= (posY + hitOffsetY) + hitHeight;
    }

    /**
     * Inclusive test of the unshifted body box at posX/posY.
     */
    public final boolean inBody(int x, int y) {
        return x >= posX && y >= posY && x <= posX + width && y <= posY + height;
    }

    /**
     * Stores the layout. For types 0 and 18 and up, the second block decides the result: layout 3
     * faces left with the left collision tables, and every other layout faces right with the right
     * tables. Types 1 to 17 only store the layout and keep no collision tables.
     */
    public final void setDirection(int dir) {
        displayMode = (byte) dir;
        if (type == 0 || type == 18 || type == 19 || type == 20) {
            if (displayMode == 3) {
                facingSign = -1;
            } else if (displayMode == 4) {
                facingSign = 1;
            }
            if (displayMode == 3) {
                facingSign = -1;
                collisionFrames = animData.leftCollision;
                collisionFramesAlt = animData.leftCollisionAlt;
            } else {
                facingSign = 1;
                collisionFrames = animData.rightCollision;
                collisionFramesAlt = animData.rightCollisionAlt;
            }
        } else if (type > 20) {
            if (displayMode == 3) {
                facingSign = -1;
            } else if (displayMode == 4) {
                facingSign = 1;
            }
            if (displayMode == 3) {
                facingSign = -1;
                collisionFrames = animData.leftCollision;
                collisionFramesAlt = animData.leftCollisionAlt;
            } else {
                facingSign = 1;
                collisionFrames = animData.rightCollision;
                collisionFramesAlt = animData.rightCollisionAlt;
            }
        }
    }

    /**
     * Maps an action to the opposite layout: 3 becomes 4, 4 becomes 3, 2 becomes 1, and 1 becomes
     * 2. Other values leave the sprite unchanged.
     */
    public final void turnAround(int action) {
        switch (action) {
            case 3:
                setDirection(4);
                break;
            case 4:
                setDirection(3);
                break;
            case 2:
                setDirection(1);
                break;
            case 1:
                setDirection(2);
                break;
        }
    }

    /**
     * Looks up column index in the row for the current frame id. It needs setDirection or
     * toggleFacing to have set the tables, and setAnimation to have set animRegs[0].
     */
    public final int getFrameData(int index) {
        return collisionFrames[animRegs[0]][index];
    }

    /**
     * Same lookup in the alternate table of the current facing.
     */
    public final int getFrameDataAlt(int index) {
        return collisionFramesAlt[animRegs[0]][index];
    }
}
