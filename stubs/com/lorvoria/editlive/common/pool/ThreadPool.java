// Stand-in for the commercial HTML editor component's ThreadPool (not in the tree): only the members its callers use.
package com.lorvoria.editlive.common.pool;

public class ThreadPool {
}
