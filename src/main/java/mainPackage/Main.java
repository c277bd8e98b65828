package mainPackage;

import javax.swing.Timer;

import jalteLio.InitialTimerListener;

import viewPackage.SplashWindowInit;

public class Main {

    private static SplashWindowInit splashWindowInit;
    private static InitialTimerListener actionInitialTimer;
    private static Timer startTimer;

    /**
     * Start function, this is where the program begins
     * 
     * @param args
     *            command-line arguments
     */
    public static void main(String[] args) {
        splashWindowInit = new SplashWindowInit("resources/splashLogo.png",4000);

        actionInitialTimer = new InitialTimerListener();

        // Launch the initial timer
        startTimer = new Timer(3000, actionInitialTimer);
        // The timer fires its listener once, 3000 ms after start. Turning off repeats just after
        // start still applies, because the first firing is three seconds away.
        startTimer.start();
        startTimer.setRepeats(false);
    }
}
