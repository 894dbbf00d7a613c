/* Stand-in (stubs/) for the viterbi base library's BasePresenter: the screens here hold none. */
package com.viterbi.common.base;

public class BasePresenter {
}
