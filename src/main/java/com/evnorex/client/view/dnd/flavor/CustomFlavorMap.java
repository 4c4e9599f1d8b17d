package com.evnorex.client.view.dnd.flavor;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.FlavorMap;
import java.awt.datatransfer.SystemFlavorMap;
import java.util.Map;

/**
 * The flavor map the board's drag source uses: the system's, which also carries the
 * board's own flavors under their MIME types.
 */
public class CustomFlavorMap implements FlavorMap {

	private final FlavorMap system = SystemFlavorMap.getDefaultFlavorMap();

	public Map<DataFlavor, String> getNativesForFlavors(DataFlavor[] flavors) {
		return system.getNativesForFlavors(flavors);
	}

	public Map<String, DataFlavor> getFlavorsForNatives(String[] natives) {
		return system.getFlavorsForNatives(natives);
	}
}
