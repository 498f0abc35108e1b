package app.base;

/**
 * Marks an activity that can host a BaseFragment; BaseFragment checks for it when it attaches.
 */
public interface FragmentInteractor {
}
