/*
 * 
 * Stand-in for the javaPlay engine, which no registry serves.
 * Esta interface representa uma tela do jogo, executada pelo GameEngine.
 * 
 */

package javaPlay;

import java.awt.Graphics;

public interface GameStateController
{
	public void load();

	public void unload();

	public void start();

	public void step( long timeElapsed );

	public void draw( Graphics g );

	public void stop();
}
