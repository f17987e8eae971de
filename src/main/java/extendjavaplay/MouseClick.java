package extendjavaplay;

import javaPlay.Mouse;

/*
 * 
 * Esta classe representa o clique do mouse: o botao direito responde true
 * uma unica vez, quando e solto depois de pressionado.
 * 
 */

public class MouseClick
{
	// #########################################
	// atributos
	private Mouse mouse = null;
	private boolean direitoPressionado = false;

	// #########################################
	// métodos
	public MouseClick( Mouse mouse )
	{
		this.mouse = mouse;
	}

	/**
	 * True only on the call that sees the button up after one that saw it down. Call it once per
	 * step, since each call changes the stored state.
	 */
	public boolean clicouDireito()
	{
		boolean liberado = direitoPressionado && !mouse.isRightButtonDown();
		direitoPressionado = mouse.isRightButtonDown();
		return liberado;
	}
}
