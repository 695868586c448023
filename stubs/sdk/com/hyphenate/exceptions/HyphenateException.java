// Stand-in for the Hyphenate chat SDK: the checked exception its blocking calls declare.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
}
