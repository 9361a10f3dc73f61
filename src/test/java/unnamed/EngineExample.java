/*
 * Writes a small engine script to a temporary file and points the service engine setting at it
 * through a system property. It then gets the service client from EngineManagerProvider and calls
 * "/greet" twice, once through a pooled callable and once through a function of an engine holder,
 * printing each future's result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbaj;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example of the engine layer. Run it alone (README); its name keeps it out of the
 * test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
    @Test
    public void run() throws Exception {
        // The engine script: answers "/greet" on "/result" with the request's id.
        File script = File.createTempFile("greeter", ".js");
        // The reply carries message.id back so the result handler can match it to the waiting
        // call, and the response is a JSON string that the codec parses into the result.
        Files.writeString(script.toPath(), "function receiveMessage(path, message) {\n"
                + "  if (path == '/greet') {\n"
                + "    sendMessage('/result', {id: message.id, response: JSON.stringify({greeting: 'Hello, ' + message.args.name})});\n"
                + "  }\n"
                + "}\n");
        // This must be set before the provider builds the client, and it is left set after the
        // run.
        System.setProperty(Flags.serviceEngineSetting.key, script.toURI().toString());

        JsEngineClient client = new EngineManagerProvider().getServiceManager(RuntimeEnvironment.getApplication(), new zzbaj());
        IdentityJsonCodec json = new IdentityJsonCodec();
        // One IdentityJsonCodec instance serves as both the request encoder and the response
        // parser.
        JsCallable<JSONObject, JSONObject> pooled = client.createCallable("/greet", json, json);
        System.out.println(pooled.callAsync(new JSONObject().put("name", "pool")).get());
        AsyncJsFunction shared = client.createEngineHolder().createFunction("/greet", json, json);
        System.out.println(shared.apply(new JSONObject().put("name", "holder")).get());
    }
}
