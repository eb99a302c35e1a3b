// Stand-in for TUIKit's BaseFragment (com.tencent.qcloud.tuicore.component.fragments): the plain fragment TUIKit screens extend.
package com.tencent.qcloud.tuicore.component.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
