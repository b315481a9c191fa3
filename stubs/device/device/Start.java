/*
 * DEVICE STAND-IN: the start. Runs the game on the device stand-in until the home screen shows,
 * then the steps of the file named by -Dsteps, one a line: "tap X Y" (screen pixels from the top
 * left), "drag X1 Y1 X2 Y2", "back", "wait S" (S seconds of frames), "show", "press TEXT" (the
 * button reading TEXT on the Android dialog shown last). Not part of the default test run.
 */
package device;

import com.ralrifen.puzzlespin.Screens.Home.HomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "");
        List<String> lines = steps.isEmpty() ? Collections.<String>emptyList() : Files.readAllLines(Paths.get(steps));
        Device device = Device.launch(System.out);
        device.waitForScreen(HomeScreen.class);
        for (String line : lines) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "tap":
                    System.out.println("> " + line.trim());
                    device.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                    break;
                case "drag":
                    System.out.println("> " + line.trim());
                    device.drag(Float.parseFloat(words[1]), Float.parseFloat(words[2]),
                            Float.parseFloat(words[3]), Float.parseFloat(words[4]), 10);
                    break;
                case "back":
                    System.out.println("> back");
                    device.back();
                    break;
                case "wait":
                    device.waitSeconds(Float.parseFloat(words[1]));
                    break;
                case "press":
                    System.out.println("> " + line.trim());
                    device.press(line.trim().substring(words[0].length()).trim());
                    break;
                case "show":
                    device.show(System.out);
                    break;
                case "":
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            if (device.activity.isFinishing()) {
                System.out.println("app finished");
                break;
            }
        }
        device.stop();
    }
}
