package com.evnorex.personal.backup;

interface Callback {

	void call();
}
