/*
 * Interactive driver for the running app: it reads commands line by line from standard input and
 * answers each one on standard output. Every command maps to one AppDriver call, and each reply is
 * flushed, so a driving process can read the answer before it sends the next line. The loop ends
 * when input closes.
 */
package com.minovik.dcfarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The start command's device: runs the app and reads one command a line from standard input:
 * screen | tap <id name or visible text> [n] | swipe <id name> up|down [items] | type <id name> <text> | back | wait <seconds>
 * | relaunch | push <extras JSON>.
 * Run through JUnitCore (see start.sh); not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().permissions(true).launch(); // the user allows what the app asks
        // Screenshots go to the directory named by device.screens, or target/screens when it is
        // not set.
        File shots = new File(System.getProperty("device.screens", "target/screens"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        // Tells the driving process that the app is up and input may start.
        System.out.println("ready");
        while ((line = in.readLine()) != null) {
            // A limit of 3 parts keeps the text given to type whole, spaces included.
            String[] p = line.trim().split("\\s+", 3);
            // Blank lines are skipped, because a trimmed empty line splits into [""].
            if (p[0].isEmpty()) continue;
            switch (p[0]) {
                case "screen":
                    System.out.print(app.screen());
                    String png = app.png(shots);
                    if (png != null) System.out.println("  png: " + png);
                    break;
                case "tap":
                    // Everything after "tap" goes to app.tap as it is, so visible text with spaces
                    // and the optional count travel together.
                    String target = line.trim().substring(3).trim();
                    System.out.println(app.tap(target) ? "tapped " + target : "no such view: " + target);
                    break;
                case "swipe":
                    String[] s = line.trim().split("\\s+");
                    // Split again without a limit; the direction must be up or down, and the item
                    // count is 1 unless a fourth token is all digits.
                    boolean done = s.length >= 3 && (s[2].equals("up") || s[2].equals("down"))
                            && app.swipe(s[1], s[2].equals("up"), s.length > 3 && s[3].matches("\\d+") ? Integer.parseInt(s[3]) : 1);
                    System.out.println(done ? "swiped " + s[1] + " " + s[2] : "no such view: " + (s.length > 1 ? s[1] : ""));
                    break;
                case "relaunch":
                    app.relaunch();
                    System.out.println("relaunched");
                    break;
                case "type":
                    // Needs both the id and the text, otherwise it answers "no such field".
                    System.out.println(p.length == 3 && app.type(p[1], p[2]) ? "typed" : "no such field");
                    break;
                case "push":
                    app.push(line.trim().substring(4).trim());
                    System.out.println("pushed");
                    break;
                case "back":
                    app.back();
                    System.out.println("back");
                    break;
                case "wait":
                    // The default is one second; a value that is not a number throws and ends the
                    // run.
                    app.settle(p.length > 1 ? Double.parseDouble(p[1]) : 1);
                    System.out.println("waited");
                    break;
                default:
                    System.out.println("commands: screen, tap <id|text> [n], swipe <id> up|down [items], type <id> <text>, back, wait <seconds>, relaunch, push <extras JSON>");
            }
            // Flushed after every reply, so the driving process never waits on buffered output.
            System.out.flush();
        }
    }
}
