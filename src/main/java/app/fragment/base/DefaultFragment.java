/*
 * A concrete, final subclass of BaseFragment that adds nothing of its own.
 */
package app.fragment.base;

import app.fragment.BaseFragment;

public final class DefaultFragment extends BaseFragment {
}
