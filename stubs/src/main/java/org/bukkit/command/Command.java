// Stand-in of the Bukkit server API, not the real one: a command as the server hands it on.
package org.bukkit.command;

public abstract class Command {

    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
