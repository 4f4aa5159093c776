/*
 * JUnit tests that launch the Feigenbaum02 sketch with PApplet.runSketch, poll its public fields
 * until a condition holds, and drive it with mouse events sent through postEvent. start keeps the
 * sketch so that the @After method can dispose of it, and each live test calls start first. click
 * waits until frameCount is more than two frames past its value at posting, so the draw thread has
 * handled the queued events before the test reads bounds, counters or pixels. One test calls the
 * maps, the parameter object and round3 directly, without a running sketch.
 */
import static org.junit.Assert.*;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

import processing.core.PApplet;
import processing.event.MouseEvent;

/** Starts the sketch as main does, under the X display of xvfb-run, and drives it with mouse events. */
public class Feigenbaum02Test {

	/**
	 * The panel colour packed as an RGB integer, compared with pixels that rgb masks to their low
	 * 24 bits.
	 */
	static final int PANEL = 0xC8B464; // 200,180,100

	Feigenbaum02 sketch;

	Feigenbaum02 start(String... args) throws InterruptedException {
		final Feigenbaum02 s = new Feigenbaum02();
		sketch = s;
		PApplet.runSketch(PApplet.concat(new String[] { "Feigenbaum02" }, args), s);
		// Setup counts as finished once fFunction is non-null; until then the test thread polls,
		// for at most 30 seconds.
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
			// fail throws an AssertionError, which ends the loop as soon as the 30 second deadline
			// has passed.
			if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
			Thread.sleep(2);
		}
	}

	/** Moves the mouse to the point, clicks, and returns once the click has been handled. */
	static void click(final Feigenbaum02 s, int x, int y, int button, int count) throws InterruptedException {
		final int frame = s.frameCount;
		s.postEvent(new MouseEvent(null, 0, MouseEvent.MOVE, 0, x, y, 0, 0));
		s.postEvent(new MouseEvent(null, 0, MouseEvent.CLICK, 0, x, y, button, count));
		// Waiting for more than two new frames gives the draw loop time to take both queued events
		// before the caller checks any state.
		waitFor("click", () -> s.frameCount > frame + 2);
	}

	static int rgb(Feigenbaum02 s, int x, int y) {
		// get returns ARGB, so dropping the alpha byte lets the result be compared with PANEL or
		// with 0 for black.
		return s.get(x, y) & 0xFFFFFF;
	}

	static void assertBounds(Feigenbaum02 s, float xl, float xr, float yu, float yo) {
		// A delta of 0 demands exact float equality.
		assertEquals(xl, s.param.getXl(), 0f);
		assertEquals(xr, s.param.getXr(), 0f);
		assertEquals(yu, s.param.getYu(), 0f);
		assertEquals(yo, s.param.getYo(), 0f);
	}

	/** Left click, right click, double click in the drawing. */
	static void zoom(Feigenbaum02 s, int x1, int y1, int x2, int y2) throws InterruptedException {
		click(s, x1, y1, PApplet.LEFT, 1);
		click(s, x2, y2, PApplet.RIGHT, 1);
		click(s, x2, y2, PApplet.LEFT, 2);
	}

	static void stepBack(Feigenbaum02 s) throws InterruptedException {
		// A double click at y 640 falls in the panel, where the start test finds the panel colour
		// at (500, 640).
		click(s, 400, 640, PApplet.LEFT, 2);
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
		// Stops at whichever comes first, so the next check that runs is still 0 proves the first
		// sweep is the one that passed column 382.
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
			// The start population rises by 0.1 per run, so after run 3 it is 0.3.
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
		// 5000 is capped at 1000 with 10 hidden iterations; setting 10 leaves none hidden.
		assertEquals(1000, p.getIterationszahl());
		assertEquals(10, p.getInvisibleIterationszahl());
		p.setIterationszahl(10);
		assertEquals(10, p.getIterationszahl());
		assertEquals(0, p.getInvisibleIterationszahl());

		assertEquals(-1.234f, s.round3(-1.23456f), 0f);
		assertEquals(2.999f, s.round3(2.9999f), 0f);
	}

	@Test
	public void zoomSetsTheClickedBoundsAndRestartsTheSweep() throws InterruptedException {
		final Feigenbaum02 s = start();
		s.frameRate(30);
		waitFor("column 30", () -> s.xzaehler > 30);
		// x 560 gives (560 - 10) * 4.2 / 800 - 1 = 1.8875, kept as 1.887, and y 160 gives (610 -
		// 160) / 200 - 1 = 1.25.
		zoom(s, 560, 160, 720, 360);
		// screen x = (xw - xl) * 800/4.2 + 10, screen y = 610 - (yw - yu) * 200
		assertBounds(s, 1.887f, 2.727f, 0.25f, 1.25f);
		assertTrue(s.xzaehler < 30);
		assertEquals(0, rgb(s, 575, 161));
		assertEquals(PANEL, rgb(s, 500, 640));
	}

	@Test
	public void panelDoubleClickStepsBackOneZoom() throws InterruptedException {
		final Feigenbaum02 s = start();
		zoom(s, 560, 160, 720, 360);
		stepBack(s);
		assertBounds(s, -1f, 3.2f, -1f, 2f);
		zoom(s, 560, 160, 720, 360);
		zoom(s, 110, 110, 710, 510);
		stepBack(s);
		assertBounds(s, 1.887f, 2.727f, 0.25f, 1.25f);

		// Each double click in the drawing stores the bounds again; past the 100 slots it keeps running.
		s.frameRate(400);
		for (int i = 0; i < 100; i++) click(s, 400, 300, PApplet.LEFT, 2);
		stepBack(s);
		assertBounds(s, 1.887f, 2.727f, 0.25f, 1.25f);
	}

	@Test
	public void zoomClicksIgnoreLoneRightAndClampAtTheEdges() throws InterruptedException {
		final Feigenbaum02 s = start();
		// A right click with no left click before it only sets clickfirstR and leaves the bounds
		// alone.
		click(s, 720, 360, PApplet.RIGHT, 1);
		assertTrue(s.normalMode && s.clickfirstR);
		assertBounds(s, -1f, 3.2f, -1f, 2f);

		// x 5 lies left of the drawing edge at 10, which would give -1.026, so xl is clamped to
		// -1.
		click(s, 5, 160, PApplet.LEFT, 1);
		assertEquals(-1f, s.newxl, 0f);
		assertEquals(1.25f, s.newyo, 0f);
		assertEquals(-1f, s.getYwFromYs(600), 0f);
		assertEquals(-1f, s.getYwFromYs(650), 0f);
	}

	@Test
	public void firstArgumentChoosesTheMap() throws InterruptedException {
		final Feigenbaum02 s = start("4");
		waitFor("map 4 drops the hidden iterations", () -> s.param.getInvisibleIterationszahl() == 0);
	}
}
