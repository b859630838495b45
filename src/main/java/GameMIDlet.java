import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet a phone starts: it shows the field screen and runs its loop until destroyed.
 */
public final class GameMIDlet extends MIDlet {
    private FieldScreen screen;

    protected void startApp() {
        if (screen == null) {
            screen = new FieldScreen();
            new Thread(screen).start();
        }
        Display.getDisplay(this).setCurrent(screen);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        screen.running = false;
    }
}
