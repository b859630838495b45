/*
 * Checks Sprite against the loaded data table and images: spawning every type, the stats from
 * records and overrides, animation stepping, movement limits, hit boxes, the hit effect, quest
 * markers and damage numbers. The resources are loaded once, and each test starts from stage 1
 * with the shared statics reset, since tests change them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SpriteTest {
    @BeforeClass
    public static void readyDevice() {
        org.microemu.app.Headless.main(new String[0]);
        GameResources.load();
    }

    @Before
    public void stageOne() {
        GameResources.stages[2] = new StageData(1);
        // With no quest set, the first test still draws townsfolk 1 to 11.
        GameResources.questState = null;
        GameResources.hideOverlay = false;
        GameResources.gameState = 0;
        GameResources.clipWidth = 176;
        GameResources.clipHeight = 176;
        GameResources.groundY = 80;
    }

    @Test
    public void everyTypeSpawnsAnimatesAndDraws() {
        Image canvas = Image.createImage(176, 176);
        for (int type = 0; type <= 27; type++) {
            // Type 21 is left out here as in FieldScreen's enemy list.
            if (type == 21) {
                continue;
            }
            // Only the player is built with 0 as its second argument, as FieldScreen does.
            Sprite sprite = new Sprite(type, type == 0 ? 0 : 1);
            assertTrue("type " + type, sprite.width > 0 && sprite.height > 0);
            sprite.setDirection(3);
            // The player and types 18 on are the animated ones; facing direction 3, each shows
            // frame 21 at the start of animation 1.
            if (type == 0 || type >= 18) {
                sprite.setAnimation(1);
                sprite.updateAnimation();
                assertEquals(21, sprite.getFrameData(0));
            }
            sprite.draw(canvas.getGraphics(), 40, 80);
        }
    }

    @Test
    public void spawnTakesTheRecordThenTheTypesOverrides() {
        // These values come from type 22's record, then its overrides.
        Sprite enemy = new Sprite(22, 1);
        assertEquals(320, enemy.maxHp);
        assertEquals(72, enemy.maxEnergy);
        assertEquals(3, enemy.speedA);
        assertEquals(32, enemy.attack);
        assertEquals(-16, enemy.hitOffsetX);
        Sprite player = new Sprite(0, 0);
        assertEquals(900, player.hp);
        assertEquals(50, player.attack);
        assertEquals(30, player.range);
        assertEquals(36, player.height);
        assertEquals(-8, player.hitOffsetX);
        assertEquals(270, new Sprite(18, 1).maxHp);
        assertEquals(10, new Sprite(27, 1).attack);
        Sprite e4 = new Sprite(26, 1);
        // assertSame checks that type 26 shares the loaded image, not a copy.
        assertSame(GameResources.e4Image, e4.frames[0]);
    }

    @Test
    public void sharedImagesAreUsedOnceLoaded() {
        Image gold = GameResources.goldImage;
        // Swapping the shared image changes the size of a newly spawned sprite, so the 5 by 7
        // image gives type 13 a width of 5.
        GameResources.goldImage = Image.createImage(5, 7);
        assertEquals(5, new Sprite(13, 1).width);
        GameResources.goldImage = gold;
        GameResources.pillarImage = Image.createImage(3, 4);
        assertEquals(4, new Sprite(16, 1).height);
        // load never sets pillarImage, so null is its state after loading.
        GameResources.pillarImage = null;
    }

    @Test
    public void batsAndPlantsScaleWithTheStageInPlay() {
        // At stage 1 the bonus is 650 over a base of 330, and hp stays at the base.
        assertEquals(330 + 650, new Sprite(23, 1).maxHp);
        assertEquals(330, new Sprite(23, 1).hp);
        GameResources.stages[2] = new StageData(4);
        // At stage 4 the bonus falls to 300 and attack gains 20.
        assertEquals(330 + 300, new Sprite(23, 1).maxHp);
        assertEquals(33 + 20, new Sprite(23, 1).attack);
        GameResources.stages[2] = new StageData(12);
        // Type 24 takes its own bonuses at stage 12: 100 hp and 50 attack.
        Sprite plant = new Sprite(24, 1);
        assertEquals(340 + 100, plant.maxHp);
        assertEquals(34 + 50, plant.attack);
    }

    @Test
    public void animationStepsThroughItsPairsAndLoops() {
        Sprite sprite = new Sprite(19, 1);
        sprite.setDirection(4);
        sprite.setAnimation(0);
        // The first pair holds for four ticks; the fifth moves to pair 1.
        for (int tick = 0; tick < 4; tick++) {
            sprite.updateAnimation();
        }
        assertEquals(0, sprite.animRegs[0]);
        sprite.updateAnimation();
        assertEquals(1, sprite.animRegs[0]);
        assertEquals(1, sprite.animFrameIndex);
        assertEquals(1, sprite.getFrameData(0));
        assertEquals(11, sprite.getFrameDataAlt(0));
        assertFalse(sprite.animFinished);
        // Five more ticks wrap back to pair 0 and mark the animation finished, which setAnimation
        // clears.
        for (int tick = 0; tick < 5; tick++) {
            sprite.updateAnimation();
        }
        assertEquals(0, sprite.animRegs[0]);
        assertTrue(sprite.animFinished);
        sprite.setAnimation(1);
        assertFalse(sprite.animFinished);
        assertEquals(1, sprite.animRegs[0]);
    }

    @Test
    public void moveStaysInsideTheFieldAndTurnsFace() {
        Sprite player = new Sprite(0, 0);
        // Moving left at x 0 stays at 0.
        player.move(4, 0, 0, 12, 48, 3);
        assertEquals(0, player.posX);
        for (int step = 0; step < 5; step++) {
            player.move(3, 0, 0, 12, 48, 3);
            player.move(1, 0, 0, 12, 48, 3);
        }
        // Five rounds would reach 15 with free steps of 3, so the 12 by 48 field stops both
        // coordinates at 6.
        assertEquals(6, player.posX);
        assertEquals(6, player.posY);
        // One step up takes y from 6 to 3, and shift(4) does the same to x.
        player.move(2, 0, 0, 12, 48, 3);
        assertEquals(3, player.posY);
        player.shift(4);
        assertEquals(3, player.posX);
        player.turnAround(4);
        assertEquals(3, player.displayMode);
        assertEquals(-1, player.facingSign);
        player.setAnimation(0);
        // Facing left, pair 0 shows frame 20; after toggleFacing, its other frame is 10.
        assertEquals(20, player.getFrameData(0));
        player.toggleFacing();
        assertEquals(1, player.facingSign);
        assertEquals(10, player.getFrameDataAlt(0));
        player.turnAround(1);
        assertEquals(2, player.displayMode);
        player.resetState();
        // Only the sum is checked to be 0 after resetState.
        assertEquals(0, player.posX + player.posY + player.offsetX + player.offsetY);
        Sprite tree = new Sprite(12, 1);
        tree.toggleFacing();
        // A prop such as type 12 keeps facingSign 0 when toggled.
        assertEquals(0, tree.facingSign);
    }

    @Test
    public void hitTestsAndPlacementUseTheirOwnSpaces() {
        Sprite player = new Sprite(0, 0);
        player.setDirection(4);
        // Drawing at 10, 80 sets the screen box that hitTest checks, 10 to 26 across and from 80
        // down.
        player.draw(Image.createImage(176, 176).getGraphics(), 10, 80);
        assertTrue(player.hitTest(10, 80) && player.hitTest(26, 116));
        assertFalse(player.hitTest(27, 100) || player.hitTest(9, 100));
        // hitAttack works in the sprite's own space: x from -8, its hitOffsetX, to 40, and y from
        // 20.
        assertTrue(player.hitAttack(-8, 20) && player.hitAttack(40, 50));
        assertFalse(player.hitAttack(41, 30) || player.hitAttack(-9, 30) || player.hitAttack(0, 19));
        assertTrue(player.inBody(16, 36));
        assertFalse(player.inBody(17, 0));
        assertEquals(20, player.getHitWidth());
        assertEquals(80, player.getTopY());
        Sprite boss = new Sprite(25, 1);
        boss.screenX = 200;
        // With screenX 200, type 25 is expected at these draw and hit values.
        assertEquals(116, boss.getDrawX());
        assertEquals(160, boss.getLeftX());
        assertEquals(168, boss.getHitWidth());
        assertEquals(100, boss.getDrawY());
        assertEquals(80 + 100 - 44, boss.getTopY());
        boss.setDirection(7);
        // Direction 7 makes getTopY return -1.
        assertEquals(-1, boss.getTopY());
    }

    @Test
    public void playersHitEffectRunsEightStepsThenEnds() {
        Sprite player = new Sprite(0, 0);
        player.setDirection(4);
        player.setAnimation(0);
        GameResources.targets = new Sprite[] {player, new Sprite(18, 1)};
        GameResources.targetIndex = 1;
        GameResources.gameState = 1;
        Image canvas = Image.createImage(176, 176);
        // Eight draws keep gameState at 1; the ninth ends the effect and clears hitCount.
        for (int step = 0; step < 8; step++) {
            player.draw(canvas.getGraphics(), 40, 80);
        }
        assertEquals(1, GameResources.gameState);
        player.draw(canvas.getGraphics(), 40, 80);
        assertEquals(2, GameResources.gameState);
        assertEquals(0, player.hitCount);
    }

    /**
     * A mutable image starts white, so 0xFFFFFF at 52, 60 means nothing was drawn there; the mask
     * drops alpha.
     */
    private static int markerAt(Sprite townsperson) {
        Image canvas = Image.createImage(176, 176);
        townsperson.draw(canvas.getGraphics(), 40, 80);
        int[] pixel = new int[1];
        canvas.getRGB(pixel, 0, 1, 52, 60, 1, 1);
        return pixel[0] & 0xFFFFFF;
    }

    @Test
    public void townsfolkShowTheQuestMarkerOfTheStageInPlay() {
        QuestState quest = new QuestState();
        quest.required = 2;
        quest.typeFlags = new boolean[12];
        quest.typeFlags[1] = true;
        GameResources.questState = quest;
        Sprite townsperson = new Sprite(1, 1);
        // The flagged type shows one colour for an open quest and another once collected meets
        // required.
        assertEquals(0xFFA000, markerAt(townsperson));
        quest.collected = 2;
        assertEquals(0xFFFF00, markerAt(townsperson));
        // hideOverlay hides the marker, and unflagged type 2 never shows one.
        GameResources.hideOverlay = true;
        assertEquals(0xFFFFFF, markerAt(townsperson));
        assertEquals(0xFFFFFF, markerAt(new Sprite(2, 1)));
    }

    @Test
    public void damageNumberRisesAndRunsOut() {
        Sprite enemy = new Sprite(18, 1);
        enemy.setAnimation(0);
        enemy.popupNumber = 50;
        enemy.popupTimer = 20;
        Image canvas = Image.createImage(176, 176);
        // popupTimer falls by one for each draw, so 20 draws use it up.
        for (int tick = 0; tick < 20; tick++) {
            enemy.draw(canvas.getGraphics(), 40, 80);
        }
        assertEquals(0, enemy.popupTimer);
    }

    @Test
    public void randomSpeedStaysIn50To109() {
        int min = 1000;
        int max = 0;
        // The range 50 to 109 holds 60 values, so 5000 draws are expected to reach both ends; min
        // and max start outside it.
        for (int i = 0; i < 5000; i++) {
            int speed = Sprite.randomSpeed(0);
            min = Math.min(min, speed);
            max = Math.max(max, speed);
        }
        assertEquals(50, min);
        assertEquals(109, max);
    }
}
