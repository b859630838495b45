import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The field: the stage in play, its quest state and the sprites. targets[0] is the player and
 * targets[1] on are the enemies; townsfolk and props stand further along the ground. Every sprite
 * stands with its feet on the player's, so posY is the player's height less its own.
 */
public final class FieldScreen extends Canvas implements Runnable {
    // one enemy of each animated type; 21 has no case in Sprite
    private static final int[] ENEMY_TYPES = {18, 19, 20, 22, 23, 24, 25, 26, 27};
    // townsfolk 1 to 11 and props 12 to 17, one of each
    private final Sprite[] people = new Sprite[17];
    private final Sprite player;
    private final int fieldWidth;
    private final int fieldHeight;
    volatile boolean running = true;

    public FieldScreen() {
        GameResources.load();
        GameResources.clipWidth = getWidth();
        GameResources.clipHeight = getHeight();
        GameResources.groundY = getHeight() >> 1;
        fieldHeight = getHeight() - GameResources.groundY;
        player = new Sprite(0, 0);
        player.setDirection(4);
        player.setAnimation(0);
        for (int i = 0; i < people.length; i++) {
            people[i] = place(new Sprite(i + 1, 1), 680 + 56 * i, 4);
        }
        fieldWidth = 680 + 56 * people.length;
        startStage(1);
    }

    private Sprite place(Sprite sprite, int x, int direction) {
        sprite.posX = x;
        sprite.posY = player.height - sprite.height;
        sprite.setDirection(direction);
        return sprite;
    }

    /**
     * Brings a stage into play with a fresh quest state and fresh enemies, which types 23 and 24
     * scale by it.
     */
    private void startStage(int number) {
        StageData stage = new StageData(number);
        GameResources.stages[2] = stage;
        QuestState quest = new QuestState();
        quest.required = stage.targetAmounts[0];
        // stageFlags has 11 slots, and a type 11 townsperson reads slot 11 too
        quest.typeFlags = new boolean[12];
        System.arraycopy(stage.stageFlags, 0, quest.typeFlags, 0, stage.stageFlags.length);
        GameResources.questState = quest;
        Sprite[] targets = new Sprite[ENEMY_TYPES.length + 1];
        targets[0] = player;
        for (int i = 1; i < targets.length; i++) {
            targets[i] = place(new Sprite(ENEMY_TYPES[i - 1], 1), 64 * i, 3);
            targets[i].setAnimation(0);
        }
        GameResources.gameState = 0;
        GameResources.targets = targets;
    }

    public void run() {
        while (running) {
            synchronized (this) {
                for (int i = 0; i < people.length; i++) {
                    people[i].updateAnimation();
                }
                for (int i = 0; i < GameResources.targets.length; i++) {
                    GameResources.targets[i].updateAnimation();
                }
            }
            repaint();
            try {
                Thread.sleep(80);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected synchronized void paint(Graphics g) {
        int cameraX = Math.min(0, Math.max(getWidth() - fieldWidth, (getWidth() >> 1) - player.posX));
        g.setClip(0, 0, getWidth(), getHeight());
        g.setColor(0x203040);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xFFFFFF);
        for (int i = 0; i < people.length; i++) {
            people[i].draw(g, cameraX, GameResources.groundY);
        }
        // the player, targets[0], is drawn last, over the enemies
        for (int i = GameResources.targets.length - 1; i >= 0; i--) {
            GameResources.targets[i].draw(g, cameraX, GameResources.groundY);
        }
        QuestState quest = GameResources.questState;
        GameResources.drawString(g, GameResources.stages[2].title, GameResources.fontNormal, 2, 2);
        GameResources.drawString(g, quest.collected + "/" + quest.required, GameResources.fontNormal, 2,
                4 + GameResources.fontNormal.getHeight());
    }

    protected void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }

    /**
     * The directions turn and move the player with Sprite's actions: 1 down, 2 up, 3 right and 4
     * left. Fire hands a finished quest in where the player stands at its flagged townsperson, and
     * attacks otherwise.
     */
    protected synchronized void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        int move = action == DOWN ? 1 : action == UP ? 2 : action == RIGHT ? 3 : action == LEFT ? 4 : 0;
        if (move != 0) {
            player.turnAround(move);
            player.move(move, 0, 0, fieldWidth, fieldHeight, 3);
        } else if (action == FIRE) {
            QuestState quest = GameResources.questState;
            for (int i = 0; i < 11; i++) {
                if (quest.collected >= quest.required && quest.typeFlags[people[i].type]
                        && people[i].inBody(player.posX + (player.width >> 1), player.posY + player.height)) {
                    startStage(GameResources.stages[2].stageId + 1);
                    return;
                }
            }
            attack(quest);
        }
    }

    /**
     * The first live enemy whose feet are in the player's attack box loses the player's attack,
     * shows it as its damage number and gets the hit effect. At 0 hp it leaves the field and counts
     * toward the quest.
     */
    private void attack(QuestState quest) {
        Sprite[] targets = GameResources.targets;
        for (int i = 1; i < targets.length; i++) {
            Sprite enemy = targets[i];
            if (enemy.visible && player.hitAttack(enemy.posX + (enemy.width >> 1), enemy.posY + enemy.height)) {
                enemy.hp -= player.attack;
                enemy.popupNumber = player.attack;
                enemy.popupTimer = 20;
                GameResources.targetIndex = i;
                GameResources.gameState = 1;
                GameResources.flipFrames = player.facingSign != 1;
                if (enemy.hp <= 0) {
                    enemy.visible = false;
                    if (quest.collected < quest.required) {
                        quest.collected++;
                    }
                }
                return;
            }
        }
    }
}
