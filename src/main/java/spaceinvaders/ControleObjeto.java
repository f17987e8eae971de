package spaceinvaders;

import java.awt.Graphics;
import java.util.LinkedList;

/*
 * 
 * Esta classe representa um controle de uma lista de objetos.
 * Controla a adição e remoção deles.
 * 
 */

public class ControleObjeto
{
	// #########################################
	// atributos
	private LinkedList<Objeto> lista = new LinkedList<Objeto>();

	// #########################################
	// métodos
	public ControleObjeto()
	{
		lista = new LinkedList<Objeto>();
	}

	public void adicionar(Objeto t)
	{
		lista.addLast(t);
	}

	/**
	 * LinkedList.removeFirst throws NoSuchElementException on an empty list, so callers check
	 * size() first.
	 */
	public Objeto remover()
	{
		return lista.removeFirst();
	}

	public int size()
	{
		return lista.size();
	}

	public void clear()
	{
		lista.clear();
	}

	public void draw(Graphics g)
	{
		// Takes the size up front and rotates the list once, so every object is visited and the
		// original order comes back.
		int num = lista.size();

		for (int i = 0; i < num; i++)
		{
			Objeto obj = lista.removeFirst();
			obj.draw(g);
			lista.addLast(obj);
		}
	}

	public void step(long timeElapsed)
	{
		int num = lista.size();

		for (int i = 0; i < num; i++)
		{
			Objeto obj = lista.removeFirst();
			obj.step(timeElapsed);
			lista.addLast(obj);
		}
	}

	// Utilizado nos tiros da nave e dos inimigos com o proposito de remove-los
	// quando chegarem no pontoFinal(y == limite)
	public void step(long timeElapsed, int limite)
	{
		int num = lista.size();

		for (int i = 0; i < num; i++)
		{
			Objeto obj = lista.removeFirst();
			obj.step(timeElapsed);

			// Shots move one pixel per step, so they land exactly on limite and are dropped there;
			// all others go back to the list.
			if (obj.y != limite)
				lista.addLast(obj);
		}
	}
}
