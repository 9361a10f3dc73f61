/*
 * Runs script text in an engine; JsonMessengers builds every call it receives.
 */
package unnamed;

public interface JsEvaluator {
    void evaluateJavascript(String script);
}
