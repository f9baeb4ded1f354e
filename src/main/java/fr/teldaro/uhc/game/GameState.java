/*
 * The three phases of a game: lobby, teleportation and play.
 */
package fr.teldaro.uhc.game;

public enum GameState {

    LOBBY,
    TELEPORTATION,
    PLAYING
}
