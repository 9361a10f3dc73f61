/*
 * Exercises the engine layer end to end under Robolectric. Each test writes a script to a
 * temporary file, passes its file URI as the engine setting, and drives calls through
 * JsEngineClient callables, engine-holder functions, EnginePool sessions and the shared result
 * handler. Replies travel from the script's sendMessage('/result', ...) to the future of the call
 * with the same id, and failures surface as the cause of an ExecutionException. Some tests wait on
 * an empty task on TaskExecutors.workerExecutor so the worker has finished the work in front of
 * it. The last test pins StatePermuter's output for a fixed BitState.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbaj;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The engine layer's jobs, through the real pool, engine and handlers, with scripts the tests write.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineLayerTest {
    /** "/echo" answers with its args and how many messages this engine has had; "/fail" fails. */
    private static final String SCRIPT = String.join("\n",
            "var calls = 0;",
            "function receiveMessage(path, message) {",
            "  calls++;",
            "  sendMessage('/seen', {path: path});",
            "  if (path == '/echo') {",
            "    sendMessage('/result', {id: message.id, response: JSON.stringify({args: message.args, calls: calls})});",
            "  } else if (path == '/fail') {",
            "    sendMessage('/result', message.args.message ? {id: message.id, message: message.args.message} : {id: message.id});",
            "  }",
            "}",
            "function receiveEvent(name, data) { sendMessage('/event', {name: name, data: JSON.stringify(data)}); }");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call makes a fresh file in the rule's folder, so no two tests share a script; the URI
     * string is the form the engine setting takes.
     */
    private String script(String text) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), text);
        return file.toURI().toString();
    }

    /**
     * The wait is bounded, so a reply that never arrives fails the test after ten seconds with a
     * TimeoutException instead of hanging it.
     */
    private static <V> V get(Future<V> future) throws Exception {
        return future.get(10, TimeUnit.SECONDS);
    }

    /**
     * Asserts that the future fails and returns the exception the call completed with; a future
     * that succeeds or times out makes assertThrows fail.
     */
    private static Throwable failure(Future<?> future) {
        return assertThrows(ExecutionException.class, () -> get(future)).getCause();
    }

    private static JSONObject args(String key, Object value) throws Exception {
        return new JSONObject().put(key, value);
    }

    @Test
    public void pooledCallAnswersWithTheParsedReply() throws Exception {
        JsCallable<JSONObject, JSONObject> echo = new JsEngineClient(context, new zzbaj(), script(SCRIPT))
                .createCallable("/echo", new IdentityJsonCodec(), new IdentityJsonCodec());

        // Both callAsync and apply reach the script, and the args come back under "args" in the
        // parsed response.
        assertEquals(7, get(echo.callAsync(args("x", 7))).getJSONObject("args").getInt("x"));
        assertEquals(8, get(echo.apply(args("x", 8))).getJSONObject("args").getInt("x"));
    }

    @Test
    public void failureReplyFailsTheCallWithItsMessageOrNone() throws Exception {
        JsCallable<JSONObject, JSONObject> fail = new JsEngineClient(context, new zzbaj(), script(SCRIPT))
                .createCallable("/fail", new IdentityJsonCodec(), new IdentityJsonCodec());

        // SCRIPT adds a message field only when the args have one. So the first call fails with
        // "bad input", and the second sends just the id, which gives an EngineException whose
        // message is null.
        Throwable withMessage = failure(fail.callAsync(args("message", "bad input")));
        assertTrue(withMessage instanceof EngineException);
        assertEquals("bad input", withMessage.getMessage());
        Throwable without = failure(fail.callAsync(new JSONObject()));
        assertTrue(without instanceof EngineException);
        assertNull(without.getMessage());
    }

    @Test
    public void poolLoadsAnewAfterACallWhoseScriptRepliesThenThrows() throws Exception {
        File file = folder.newFile();
        JsCallable<JSONObject, JSONObject> call = new JsEngineClient(context, new zzbaj(), file.toURI().toString())
                .createCallable("/version", new IdentityJsonCodec(), new IdentityJsonCodec());
        // The script is rewritten before each call. Getting versions 1, 2 and 3 shows that the
        // pool did not keep the engine that threw after replying, but loaded the file again.
        for (int version = 1; version <= 3; version++) {
            // notDefined() throws after the reply has been sent, so the call still succeeds while
            // the script's run fails.
            Files.writeString(file.toPath(), "function receiveMessage(path, message) {"
                    + " sendMessage('/result', {id: message.id, response: JSON.stringify({version: " + version + "})});"
                    + " notDefined(); }");
            assertEquals(version, get(call.callAsync(new JSONObject())).getInt("version"));
            // The reply completes the call inside the script, which runs on the worker.
            get(CompletableFuture.runAsync(() -> { }, TaskExecutors.workerExecutor));
        }
    }

    @Test
    public void parserJsonExceptionFailsTheCall() throws Exception {
        JsEngineClient client = new JsEngineClient(context, new zzbaj(), script(SCRIPT));
        // The parser runs on the reply, and getString on a missing key throws JSONException. That
        // exception must become the future's cause on both the pooled path and the holder path.
        JsonParser<String> absentKey = response -> response.getString("absent");

        assertTrue(failure(client.createCallable("/echo", new IdentityJsonCodec(), absentKey).callAsync(new JSONObject())) instanceof JSONException);
        assertTrue(failure(client.createEngineHolder().createFunction("/echo", new IdentityJsonCodec(), absentKey).apply(new JSONObject())) instanceof JSONException);
    }

    @Test
    public void withoutAnEngineEveryCallFails() throws Exception {
        // An empty setting, a URI of a file that does not exist, and a script that throws when
        // loaded each leave the client without an engine.
        String[] settings = {"", new File(folder.getRoot(), "missing.js").toURI().toString(), script("throw new Error('broken');")};
        for (String setting : settings) {
            JsEngineClient client = new JsEngineClient(context, new zzbaj(), setting);
            Throwable pooled = failure(client.createCallable("/echo", new IdentityJsonCodec(), new IdentityJsonCodec()).callAsync(new JSONObject()));
            // The pooled path and the holder path report a missing engine with different messages,
            // and both are pinned exactly here.
            assertEquals("Unable to obtain a JavascriptEngine.", pooled.getMessage());
            Throwable shared = failure(client.createEngineHolder().createFunction("/echo", new IdentityJsonCodec(), new IdentityJsonCodec()).apply(new JSONObject()));
            assertEquals("Cannot get Javascript Engine", shared.getMessage());
        }
    }

    @Test
    public void holderFunctionsShareOneEngineAndItsHandlersInOrder() throws Exception {
        // One holder keeps one engine, so the script's calls counter runs 1, 2, 3 across every
        // function created from it.
        JsEngineLoader holder = new JsEngineClient(context, new zzbaj(), script(SCRIPT)).createEngineHolder();
        List<String> seen = new ArrayList<>();
        // Every message the script receives also sends "/seen" with its path, and this handler
        // records that path.
        MessageHandler<Object> recorder = (engine, params) -> seen.add(params.get("path"));
        holder.addEventHandler("/seen", recorder);
        AsyncJsFunction first = holder.createFunction("/echo", new IdentityJsonCodec(), new IdentityJsonCodec());
        AsyncJsFunction second = holder.createFunction("/echo", new IdentityJsonCodec(), new IdentityJsonCodec());

        assertEquals(1, ((JSONObject) get(first.apply(new JSONObject()))).getInt("calls"));
        assertEquals(2, ((JSONObject) get(second.apply(new JSONObject()))).getInt("calls"));
        assertEquals(List.of("/echo", "/echo"), seen);
        // After removal the third call still reaches the engine (calls is 3), but the recorder
        // gets nothing, so seen stays at two.
        holder.removeEventHandler("/seen", recorder);
        assertEquals(3, ((JSONObject) get(holder.createFunction("/echo", new IdentityJsonCodec(), new IdentityJsonCodec()).apply(new JSONObject()))).getInt("calls"));
        assertEquals(2, seen.size());
    }

    @Test
    public void providerBuildsEachClientOnceFromItsOwnSetting() throws Exception {
        // The service gets a working script and the client an empty setting. Each provider method
        // caches its own client, so repeated calls return the same instance, and only the service
        // call succeeds.
        System.setProperty(Flags.serviceEngineSetting.key, script(SCRIPT));
        System.setProperty(Flags.clientEngineSetting.key, "");
        try {
            EngineManagerProvider provider = new EngineManagerProvider();
            JsEngineClient service = provider.getServiceManager(context, new zzbaj());
            JsEngineClient client = provider.getClientManager(context, new zzbaj());

            assertSame(service, provider.getServiceManager(context, new zzbaj()));
            assertSame(client, provider.getClientManager(context, new zzbaj()));
            assertNotSame(service, client);
            get(service.createCallable("/echo", new IdentityJsonCodec(), new IdentityJsonCodec()).callAsync(new JSONObject()));
            failure(client.createCallable("/echo", new IdentityJsonCodec(), new IdentityJsonCodec()).callAsync(new JSONObject()));
        } finally {
            // These are cleared in finally so later tests in the same JVM do not see the settings.
            System.clearProperty(Flags.serviceEngineSetting.key);
            System.clearProperty(Flags.clientEngineSetting.key);
        }
    }

    @Test
    public void sessionViewDispatchesToTheScriptAndDropsItsHandlersAtOnce() throws Exception {
        EnginePool pool = new EnginePool(context, new zzbaj(), script(SCRIPT), new HandlerRegistrarInitializer(), new HandlerUnregistrarCleanup());
        // acquire returns an EngineSession, a Future of the ManagedJsEngine that get() unwraps
        // here.
        ManagedJsEngine session = get(pool.acquire(null));
        List<String> events = new ArrayList<>();
        session.addEventHandler("/event", (engine, params) -> events.add(params.get("name") + " " + params.get("data")));
        // Both handlers write to one list, so its order shows the order in which the script's
        // sends arrived. receiveEvent sends only "/event", and only receiveMessage sends "/seen".
        session.addEventHandler("/seen", (engine, params) -> events.add(params.get("path")));

        ((JsonMessenger) session).dispatchEvent("text", "{\"a\":1}");
        ((JsonMessenger) session).dispatchEvent("map", Map.of("b", 2));
        ((JsonMessenger) session).dispatchJsonEvent("json", args("c", 3));
        // receiveMessage sends "/seen" for any path; "/other" matches neither branch, so no result
        // follows.
        session.dispatchJsonMessage("/other", new JSONObject());
        assertEquals(List.of("text {\"a\":1}", "map {\"b\":2}", "json {\"c\":3}", "/other"), events);
        // Removal takes effect at once: the event and the message sent right after still run in
        // the script, but they reach no handler, so the list stays at four.
        session.removeAllEventHandlers();
        ((JsonMessenger) session).dispatchEvent("text", "{}");
        session.dispatchJsonMessage("/other", new JSONObject());
        assertEquals(4, events.size());
    }

    @Test
    public void replyReachesOnlyTheCallbackOfItsIdAndOnlyOnce() {
        List<String> replies = new ArrayList<>();
        GmsgHandlers.resultHandler.addCallback("a", recorder("a", replies));
        GmsgHandlers.resultHandler.addCallback("b", recorder("b", replies));

        // Callbacks are keyed by id. The "b" reply reaches only b's callback, the second "b" reply
        // finds none because a callback fires once, and "a" fails with its message.
        GmsgHandlers.resultHandler.onMessage(null, Map.of("id", "b", "response", "{\"v\":1}"));
        GmsgHandlers.resultHandler.onMessage(null, Map.of("id", "b", "message", "late"));
        GmsgHandlers.resultHandler.onMessage(null, Map.of("id", "a", "message", "no"));
        assertEquals(List.of("b ok {\"v\":1}", "a failed no"), replies);
    }

    /**
     * Each outcome is tagged with its id and its kind, so the list shows which callback fired and
     * how.
     */
    private static ResultCallback recorder(String id, List<String> replies) {
        return new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                replies.add(id + " ok " + response);
            }

            @Override
            public void onFailure(String message) {
                replies.add(id + " failed " + message);
            }
        };
    }

    @Test
    public void lastReleaseClearsTheEngineAndTheNextAcquireLoadsAnew() throws Exception {
        EnginePool pool = new EnginePool(context, new zzbaj(), script(SCRIPT), new HandlerRegistrarInitializer(), new HandlerUnregistrarCleanup());
        // This creates two holds on the pool's engine, and the engine stays usable until both are
        // released.
        EngineSession first = pool.acquire(null);
        EngineSession second = pool.acquire(null);
        ManagedJsEngine session = get(first);
        // The worker has told the pool and dropped the factory's hold once a later task has run.
        get(CompletableFuture.runAsync(() -> { }, TaskExecutors.workerExecutor));
        // The engine still serves the second session after this release, because it is not the
        // last hold.
        first.release();
        get(second).evaluateJavascript("calls++;");
        second.release();
        // The last release has cleared the engine, so the object from the first session now throws
        // IllegalStateException, while a new acquire loads a fresh engine.
        assertThrows(IllegalStateException.class, () -> session.evaluateJavascript("calls++;"));

        get(pool.acquire(null)).evaluateJavascript("calls++;");
    }

    @Test
    public void statePermuterMixesAKnownState() throws Exception {
        BitState state = new BitState();
        for (int i = 1; i <= 154; i++) {
            // Seeds f1 to f154 by reflection with i times 0x9E3779B9, wrapping in int. For
            // example, f1 is -1640531527, and the expected array shows it unchanged after permute.
            BitState.class.getDeclaredField("f" + i).setInt(state, i * 0x9E3779B9);
        }
        // permute is called with null and an empty byte array as its arguments.
        new StatePermuter(state).permute(null, new byte[0]);

        int[] fields = new int[154];
        for (int i = 1; i <= 154; i++) {
            fields[i - 1] = BitState.class.getDeclaredField("f" + i).getInt(state);
        }
        // The expected values are in field order, f1 to f154; any change to how permute mixes the
        // fields shifts them.
        assertArrayEquals(new int[]{
            -1640531527, 1013904242, 545718594, -430012833, 387276957, -1377883357, -2113908728,
            1147910509, 1605650, 1019653386, -2147483644, -1343242383, -1778364404, 1605842,
            814116122, -23618433, -1082139938, -991120384, 1120457073, -1996947040, 806627456,
            33751840, 1464284512, 2107067673, 1891511723, 207806776, 796926816, -222436682,
            1001711584, -1532473281, 683130215, -957401312, 1697034457, 1662734271, 33784608,
            -258631265, 409995279, -77809242, -806644953, 1787773544, 1173018263, -2029403309,
            -2073807872, -1241046165, -809474683, -2147221504, 1238193868, 778233392, -1636319313,
            -2046314592, 1489743062, 2072974658, 295303756, -642508122, -1427941176, -1675452296,
            -2069889012, -661548054, 1992887715, 545718594, -1778364404, 19399180, -884436698,
            75892769, -1877539832, -884436698, -102779589, 255885316, 7211072, -2097626697,
            763376912, -1776758562, 1605842, -1806920956, 894819225, 1341248736, 1037333970,
            887559774, 2080, 1901464016, -855009450, -500967159, -253787112, -1726532309,
            1047283974, 694618624, 696224466, -1800729828, 1682026496, -375822907, -2128088118,
            75892769, 565117774, -1093187101, 1873460073, 1422763360, -2147381174, -1619506515,
            -1025611078, -595096455, -675312834, 1125416994, 469893192, 19399180, -1350453455,
            1674133767, 2144026959, -1083745780, -470824529, -99511202, -537045276, 1184893124,
            -639965189, -1991768508, 806627456, -1076496397, 1331339661, -884436698, 1986376499,
            -944472018, -1350556828, -536777408, -1839873309, -1743439995, 1033324801, 1610686260,
            49291824, -2069889012, -536901249, 1019669786, 77726337, 269159184, -23618433,
            1926775867, -886565862, -595654307, 1394576178, 1040596330, 57583984, 1075454345,
            -609767632, -1113208602, 1627192919, 88698312, -675312834, 1095274630, -639965893,
            1186082022, 1071942694, -864812979, 1710685951, 273957058, 586427957, 1917801196
        }, fields);
    }
}
