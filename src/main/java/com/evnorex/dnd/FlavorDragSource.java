/*
 * A DragSource whose getFlavorMap returns one CustomFlavorMap created per instance instead of the
 * default.
 */
package com.evnorex.dnd;

import com.evnorex.client.view.dnd.flavor.CustomFlavorMap;

import java.awt.datatransfer.FlavorMap;
import java.awt.dnd.DragSource;

final class FlavorDragSource extends DragSource {

	@Override
	public FlavorMap getFlavorMap() {
		return flavorMap;
	}

	FlavorMap flavorMap = new CustomFlavorMap();
}
