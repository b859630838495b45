/*
 * Drives the field screen with key presses: the player fights the first two enemies of stage 1,
 * hands the finished quest in at a townsperson, and stage 2 starts. The screen is built per test
 * instance, after the headless device is readied for the class, and the player is read from
 * targets[0], where startStage puts it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class FieldScreenTest {
    private final FieldScreen screen = new FieldScreen();
    private final Sprite player = GameResources.targets[0];

    @BeforeClass
    public static void readyDevice() {
        org.microemu.app.Headless.main(new String[0]);
    }

    private void press(int gameAction, int times) {
        for (int i = 0; i < times; i++) {
            screen.keyPressed(screen.getKeyCode(gameAction));
        }
    }

    /**
     * x must be reachable, or the loop never ends.
     */
    private void walkRightTo(int x) {
        while (player.posX < x) {
            press(Canvas.RIGHT, 1);
        }
    }

    private void paint() {
        screen.paint(Image.createImage(screen.getWidth(), screen.getHeight()).getGraphics());
    }

    @Test
    public void playerFightsHandsTheQuestInAndBringsTheNextStage() {
        assertEquals(1, GameResources.stages[2].stageId);
        assertEquals(2, GameResources.questState.required);
        press(Canvas.FIRE, 1);
        assertEquals(0, GameResources.gameState);
        press(Canvas.RIGHT, 16);
        press(Canvas.LEFT, 1);
        // 45 is sixteen steps of 3 to the right, less one step back.
        assertEquals(45, player.posX);
        assertEquals(-1, player.facingSign);

        Sprite enemy = GameResources.targets[1];
        press(Canvas.FIRE, 1);
        // Type 18 starts at 270 hp, so one hit of 50 leaves 220.
        assertEquals(220, enemy.hp);
        assertEquals(50, enemy.popupNumber);
        assertEquals(20, enemy.popupTimer);
        assertEquals(1, GameResources.targetIndex);
        assertTrue(GameResources.flipFrames);
        // The hit effect ends on its ninth draw, which sets gameState to 2.
        for (int frame = 0; frame < 9; frame++) {
            paint();
        }
        assertEquals(2, GameResources.gameState);
        // Five more hits take 220 to -30, so the enemy leaves and counts once.
        press(Canvas.FIRE, 5);
        assertFalse(enemy.visible);
        assertEquals(1, GameResources.questState.collected);

        walkRightTo(108);
        press(Canvas.FIRE, 6);
        assertEquals(2, GameResources.questState.collected);
        // Stepping down takes the player's feet off the townsperson, so fire at 672 leaves stage 1
        // in play until the steps back up.
        press(Canvas.DOWN, 5);
        walkRightTo(672);
        press(Canvas.FIRE, 1);
        assertEquals(1, GameResources.stages[2].stageId);
        press(Canvas.UP, 5);
        press(Canvas.FIRE, 1);
        assertEquals(2, GameResources.stages[2].stageId);
        // Stage 2 requires 6 targets and flags type 7, as StageDataTest shows.
        assertEquals(6, GameResources.questState.required);
        assertEquals(0, GameResources.questState.collected);
        assertTrue(GameResources.questState.typeFlags[7]);
        assertTrue(GameResources.targets[1].visible);
        paint();
    }
}
