/*
 * Keeps an ordered list of scenarios and a separate map of on/off flags for them. The constructor
 * registers CutClean and HasteyBoys, and every scenario starts off.
 */
package fr.teldaro.uhc.game.manager;

import fr.teldaro.uhc.game.scenario.Scenario;
import fr.teldaro.uhc.game.scenario.list.CutClean;
import fr.teldaro.uhc.game.scenario.list.HasteyBoys;

import java.util.ArrayList;
import java.util.HashMap;

public class ScenarioManager {

    private final GameManager gameManager;

    private final ArrayList<Scenario> scenarios;
    private final HashMap<Scenario, Boolean> enabled;

    ScenarioManager(GameManager gameManager) {
        this.gameManager = gameManager;
        this.scenarios = new ArrayList<>();
        this.enabled = new HashMap<>();

        scenarios.add(new CutClean());
        scenarios.add(new HasteyBoys());

        scenarios.forEach(scenario -> this.enabled.put(scenario, false));
    }

    public GameManager getGameManager() {
        return gameManager;
    }

    public ArrayList<Scenario> getScenarios() {
        return scenarios;
    }

    public void addScenario(Scenario scenario) {
        this.scenarios.add(scenario);
        this.enabled.put(scenario, false);
    }

    /**
     * Removes the scenario from the list only. Its map entry stays, so isEnabled and toggleEnabled
     * still work for it.
     */
    public void removeScenario(Scenario scenario) {
        this.scenarios.remove(scenario);
    }

    /**
     * Unboxes the map value, so a scenario that was never added throws NullPointerException here
     * and in toggleEnabled.
     */
    public boolean isEnabled(Scenario scenario) {
        return enabled.get(scenario);
    }

    public void toggleEnabled(Scenario scenario) {
        enabled.put(scenario, !enabled.get(scenario));
    }
}
