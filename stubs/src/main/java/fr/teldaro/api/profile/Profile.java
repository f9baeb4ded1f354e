// Stand-in of the maker's network plug-in API (fr.teldaro.api.profile.Profile): in memory.
package fr.teldaro.api.profile;

import java.util.ArrayList;
import java.util.List;

public class Profile {
    private final List<String> banned = new ArrayList<String>();

    public List<String> bannedPlayers() { return banned; }
    public void ban(String name) { banned.add(name); }
    public void unban(String name) { banned.remove(name); }
}
