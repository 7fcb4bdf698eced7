/* Stand-in for an outside SDK's event bus: delivers one pending post. */
package events;

public class EventBus {
    public void deliver(PendingPost post) {
    }
}
