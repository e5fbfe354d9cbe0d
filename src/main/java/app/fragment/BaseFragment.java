package app.fragment;

import androidx.fragment.app.Fragment;

/** The base of the app's plain fragments. */
public abstract class BaseFragment extends Fragment {
}
