/* Stand-in (stubs/) for the viterbi base library's WrapperBaseActivity: a BaseActivity as it is. */
package com.viterbi.common.base;

import androidx.databinding.ViewDataBinding;

public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VB, P> {
}
