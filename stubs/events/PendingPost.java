/* Stand-in for an outside SDK's event-bus pending post. */
package events;

public class PendingPost {
}
