package com.dalvivio.zlapp.custom.keunum;

/**
 * Keys of the pay-password keypad: the ten digits ("sex" is six), delete, and a long press on
 * delete that clears everything.
 */
public enum KeyboardKey {
    zero("0"), one("1"), two("2"), three("3"), four("4"), five("5"), sex("6"), seven("7"),
    eight("8"), nine("9"), del(KeyAction.delete), longdel(KeyAction.longClick);

    public enum KeyAction {
        add, delete, longClick
    }

    private final String value;
    private final KeyAction action;

    KeyboardKey(String value) {
        this.value = value;
        this.action = KeyAction.add;
    }

    KeyboardKey(KeyAction action) {
        this.value = "";
        this.action = action;
    }

    public String getValue() {
        return value;
    }

    public KeyAction getAction() {
        return action;
    }
}
