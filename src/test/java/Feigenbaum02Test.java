import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

import processing.core.PApplet;

/** Starts the sketch as main does, under the X display of xvfb-run. */
public class Feigenbaum02Test {

	static final int PANEL = 0xC8B464; // 200,180,100

	Feigenbaum02 sketch;

	Feigenbaum02 start(String... args) throws InterruptedException {
		final Feigenbaum02 s = new Feigenbaum02();
		sketch = s;
		PApplet.runSketch(PApplet.concat(new String[] { "Feigenbaum02" }, args), s);
		waitFor("setup", () -> s.fFunction != null);
		return s;
	}

	@After
	public void stopSketch() {
		if (sketch != null) sketch.dispose();
	}

	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			Thread.sleep(2);
		}
	}

	static int rgb(Feigenbaum02 s, int x, int y) {
		return s.get(x, y) & 0xFFFFFF;
	}

	static void assertBounds(Feigenbaum02 s, float xl, float xr, float yu, float yo) {
		assertEquals(xl, s.param.getXl(), 0f);
		assertEquals(xr, s.param.getXr(), 0f);
		assertEquals(yu, s.param.getYu(), 0f);
		assertEquals(yo, s.param.getYo(), 0f);
	}

	@Test
	public void startShowsWorldPanelAndSweep() throws InterruptedException {
		final Feigenbaum02 s = start();
		s.frameRate(400);
		assertBounds(s, -1f, 3.2f, -1f, 2f);
		assertEquals(200, s.param.getIterationszahl());
		assertEquals(10, s.param.getInvisibleIterationszahl());
		assertEquals(PANEL, rgb(s, 3, 613));
		assertEquals(PANEL, rgb(s, 500, 640));
		assertEquals(PANEL, rgb(s, 816, 667));
		waitFor("first sweep past k = 1", () -> s.xzaehler > 382 || s.runs > 0);
		assertEquals(0, s.runs);
		assertEquals(0, rgb(s, 391, 210));
		waitFor("second sweep past k = 1", () -> s.runs > 0 && s.xzaehler > 382);
		assertNotEquals(0, rgb(s, 391, 210));
	}

	@Test
	public void eachSweepRaisesRunsAndStartPopulation() throws InterruptedException {
		final Feigenbaum02 s = start();
		assertEquals(0.0f, s.param.getStartPopulation(), 0f);
		for (int run = 1; run <= 3; run++) {
			final int r = run;
			waitFor("run " + r, () -> s.runs >= r);
			assertEquals(r, s.runs);
			assertEquals(0.1f * r, s.param.getStartPopulation(), 1e-5f);
		}
	}

	@Test
	public void rulesOfTheMapsIterationsAndRounding() {
		Feigenbaum02 s = new Feigenbaum02();
		assertEquals(0.28f, s.funcFG01(0.1f, 2f), 1e-6f);
		assertEquals(1.0f, s.funcFG02(0.5f, 2f, 0.5f), 1e-6f);
		assertEquals(3.0f, s.funcFG03(0f, 2f, 0f), 1e-6f);

		Feigenbaum02.GFracParameter p = s.new GFracParameter();
		p.setIterationszahl(5000);
		assertEquals(1000, p.getIterationszahl());
		assertEquals(10, p.getInvisibleIterationszahl());
		p.setIterationszahl(10);
		assertEquals(10, p.getIterationszahl());
		assertEquals(0, p.getInvisibleIterationszahl());

		assertEquals(-1.234f, s.round3(-1.23456f), 0f);
		assertEquals(2.999f, s.round3(2.9999f), 0f);
	}
}
