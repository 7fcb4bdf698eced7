/* Stand-in for ThinkingData's exception for rejected properties (this copy names it HomeFragment). */
package sdk;

public class HomeFragment extends RuntimeException {
    public HomeFragment(String message) {
        super(message);
    }
}
