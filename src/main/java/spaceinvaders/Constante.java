/*
 * Numeric ids under which the engine registers the three screen controllers.
 */
package spaceinvaders;

public class Constante
{
	public static final int ID_TELA_INICIAL = 0;
	public static final int ID_FASE = 1;
	public static final int ID_TELA_FINAL = 2;
}
