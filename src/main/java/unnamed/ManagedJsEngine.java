/*
 * EngineSession.release calls removeAllEventHandlers before giving its handle back.
 */
package unnamed;

/**
 * A view of an engine that can drop every handler added through it at once.
 */
public interface ManagedJsEngine extends JsEventEngine {
    void removeAllEventHandlers();
}
