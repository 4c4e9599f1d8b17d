/*
 * A level-0 BaseItem carrying a title, two untyped objects (extra and main), a note and six
 * boolean flags, each with a plain getter and setter. The public constructor stores the objects
 * and note as given and starts every flag false. The private four-argument constructor delegates
 * to it with a null note. No setter touches another flag or the stored objects, so any combination
 * of flags can be set.
 */
package com.evnorex.personal.item;

public final class StateItem extends BaseItem {
    protected boolean pinned;
    public void setPinned(boolean value) {
        this.pinned = value;
    }
    public boolean isPinned() {
        return pinned;
    }

    protected boolean selected;
    public void setSelected(boolean value) {
        selected = value;
    }
    public boolean isSelected() {
        return selected;
    }

    /**
     * active starts false through its initializer, while the constructor clears the other five
     * flags explicitly.
     */
    protected boolean active = false;
    public void setActive(boolean value) {
        active = value;
    }
    public boolean isActive() {
        return active;
    }

    protected boolean archived;
    public void setArchived(boolean value) {
        archived = value;
    }
    public boolean isArchived() {
        return archived;
    }

    protected boolean locked;
    public void setLocked(boolean value) {
        locked = value;
    }
    public boolean isLocked() {
        return locked;
    }

    protected boolean hidden;
    public void setHidden(boolean value) {
        hidden = value;
    }
    public boolean isHidden() {
        return hidden;
    }

    /**
     * Returns the inherited title directly, so it always matches getLabel.
     */
    public String getTitle() {
        return super.title;
    }


    protected Object extra;
    public Object getExtra() {
        return extra;
    }

    protected Object main;
    public Object getMain() {
        return main;
    }

    private String note;
    public String getNote() {
        return note;
    }

    public StateItem(Object payload,
                      String title,
                      Object extra, Object main,
                      String note) {
        super(payload,
              0, title);
        this.pinned = false;
        this.selected = false;
        this.archived = false;
        this.hidden = false;
        this.locked = false;
        this.extra = extra;
        this.main = main;
        this.note = note;
    }

    private StateItem(Object payload,
            String title,
            Object extra, Object main) {
      this(payload, title, extra,
              main, null);
    }

}
