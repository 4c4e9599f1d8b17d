package com.evnorex.graph.rule;

import com.evnorex.graph.Item;

/**
 * Checks thoughts and links against a rule.
 */
public interface LinkRule {

    /**
     * @param item Item
     * @return boolean
     * @throws Exception  
     */
    boolean matchesPosition(Item item) throws Exception;

    /**
     * @param item Item
     * @param item2 Item
     * @return boolean
     * @throws Exception
     */
    boolean matchesPair(Item item, Item item2) throws Exception;

    /**
     * @param item Item
     * @param nano byte
     * @return boolean
     * @throws Exception  
     */
    boolean matchesKind(Item item, byte nano) throws Exception;

    boolean matchesSpecial(Item item) throws Exception;

    /**
     * @param item Item
     * @param item2 Item
     * @param ind byte
     * @return boolean
     * @throws Exception  
     */
    boolean matchesLinkKind(Item item, Item item2, byte ind) throws Exception;

    boolean matchesLink(Item left, Item right, byte k) throws Exception;
}
