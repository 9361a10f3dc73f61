/*
 * Shared helpers for the app's tests: they launch the package's launcher activity, build whichever
 * activity an intent names, click a view and return the intent it started, and read or write
 * private fields by reflection. Tests chain them, as in start(click(launch(), id)), to walk from
 * screen to screen with the intents the app really sends.
 */
package zennotec.glmno;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Shared steps of the app's tests: start from the launcher and follow the intents it starts. */
final class App {
    private App() {
    }

    static Activity launch() {
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("zennotec.glmno"));
    }

    /** Builds the activity the intent names, as the system would on startActivity. */
    static Activity start(Intent intent) {
        try {
            // A class name that is not on the classpath fails the test with an AssertionError
            // instead of a checked exception.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view and returns the intent the activity started for it. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return started(activity);
    }

    static Intent started(Activity activity) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is returned only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    static Object field(Class<?> type, Object owner, String name) throws ReflectiveOperationException {
        // field looks the name up on the given type, and a null owner reads a static field. set
        // uses the owner's own class, so it only finds fields that class declares.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** What the ad stand-ins logged, in order. */
    static List<String> adLogs() {
        // Keeps only the message of each entry under the tag "Ads", in the order they were logged.
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
