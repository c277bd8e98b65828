package mainPackage;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Transform3D;
import javax.vecmath.Point2d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

import modelPackage.NodeInformation;
import modelPackage.NodeTransformationBranch;

import viewPackage.ApplicationWindow;

/**
 * Test helper: drives the program's windows from a test thread, as a user would, and answers
 * the modal dialogs (file chooser, notifications) that the program opens.
 */
public class Gui {

	/** A sample of src/test/resources as a file. */
	public static File sample(String name) {
		return new File("target/test-classes/" + name).getAbsoluteFile();
	}

	/** Runs on the event dispatch thread and waits for the answer. */
	public static <T> T onEdt(Callable<T> task) {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					result.set(task.call());
				} catch (Exception e) {
					failure.set(e);
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (failure.get() != null)
			throw new RuntimeException(failure.get());
		return result.get();
	}

	public static void onEdt(Runnable task) {
		onEdt(() -> { task.run(); return null; });
	}

	/** Waits until all that the event dispatch thread has queued has run. */
	public static void settle() {
		onEdt(() -> {});
	}

	public static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			pause(50);
		}
	}

	public static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Opens the main window as InitialTimerListener does. */
	public static ApplicationWindow openWindow() {
		return onEdt(() -> {
			ApplicationWindow window = new ApplicationWindow();
			window.setVisible(true);
			return window;
		});
	}

	/** Closes every window a test left open. */
	public static void closeAll() {
		onEdt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	/** The menu item of the window's menu bar or popup that sends this command. */
	public static JMenuItem menuItem(ApplicationWindow window, String command) {
		JMenuItem item = findItem(window.getJMenuBar(), command);
		if (item == null)
			item = findItem(window.getPopup(), command);
		if (item == null)
			throw new AssertionError("no menu item " + command);
		return item;
	}

	private static JMenuItem findItem(MenuElement element, String command) {
		if (element instanceof JMenuItem && !(element instanceof JMenu)
				&& command.equals(((JMenuItem) element).getActionCommand()))
			return (JMenuItem) element;
		for (MenuElement child : element.getSubElements()) {
			JMenuItem found = findItem(child, command);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Chooses a menu item; returns at once, since the item may open a modal dialog. */
	public static Thread choose(ApplicationWindow window, String command) {
		JMenuItem item = menuItem(window, command);
		Thread done = new Thread(() -> onEdt(() -> item.doClick(0)));
		done.start();
		return done;
	}

	/** Chooses a menu item that opens no modal dialog, and waits for it to end. */
	public static void click(ApplicationWindow window, String command) {
		join(choose(window, command));
	}

	public static void join(Thread thread) {
		try {
			thread.join(60000);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (thread.isAlive())
			throw new AssertionError("the action did not end");
	}

	/** Loads a sample through File > Load, answering the file chooser; returns the action. */
	public static Thread startLoad(ApplicationWindow window, String name) {
		Thread action = choose(window, name.endsWith(".pos") ? " .pos file " : " .txt file ");
		JFileChooser chooser = waitForComponent(JFileChooser.class);
		File file = sample(name);
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		return action;
	}

	/** Loads a sample through File > Load and waits until the load ends and the scene is drawn. */
	public static void load(ApplicationWindow window, String name) {
		join(startLoad(window, name));
		settle();
		if (window.getAppInfo().getScenario().isCreated())
			rendered(window);
	}

	/** Waits until the 3D view has drawn two more frames, so the scene holds what was last set. */
	public static void rendered(ApplicationWindow window) {
		javax.media.j3d.View view = window.getAppInfo().getScenario().getCanvas3D().getView();
		long frame = view.getFrameNumber();
		waitFor("the 3D view to draw", () -> view.getFrameNumber() >= frame + 2);
	}

	/** Loads small.pos and small.txt. */
	public static void loadSamplePair(ApplicationWindow window) {
		load(window, "small.pos");
		load(window, "small.txt");
	}

	/** Waits for a notification whose message holds this text, closes it and returns its message. */
	public static String closeMessage(String text) {
		AtomicReference<String> message = new AtomicReference<String>();
		waitFor("a message with " + text, () -> onEdt(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = find(w, JOptionPane.class);
					if (pane != null && String.valueOf(pane.getMessage()).contains(text)) {
						message.set(String.valueOf(pane.getMessage()));
						w.dispose();
						return true;
					}
				}
			}
			return false;
		}));
		return message.get();
	}

	/** Waits for a showing window that holds a component of this class, and returns the component. */
	public static <T extends Component> T waitForComponent(Class<T> type) {
		AtomicReference<T> found = new AtomicReference<T>();
		waitFor("a window with a " + type.getSimpleName(), () -> onEdt(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && find(w, type) != null) {
					found.set(find(w, type));
					return true;
				}
			}
			return false;
		}));
		return found.get();
	}

	/** The button (or check box) under the container that shows this text. */
	public static javax.swing.AbstractButton button(Component component, String text) {
		if (component instanceof javax.swing.AbstractButton && text.equals(((javax.swing.AbstractButton) component).getText()))
			return (javax.swing.AbstractButton) component;
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				javax.swing.AbstractButton found = button(child, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The first component of this class under the container, itself included. */
	public static <T extends Component> T find(Component component, Class<T> type) {
		if (type.isInstance(component))
			return type.cast(component);
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Types the instant in the Go to Instant field and presses its button. */
	public static void gotoInstant(ApplicationWindow window, int millis) {
		onEdt(() -> {
			window.getGotoTxt().setText("" + millis);
			window.getGotoButton().doClick(0);
		});
	}

	public static NodeTransformationBranch branch(ApplicationWindow window, int idNode) {
		return ((NodeInformation) window.getAppInfo().getNodesList().get(idNode)).getNodeTransformationBranch();
	}

	/** Where the node's sphere stands in the 3D world. */
	public static Vector3f worldPosition(ApplicationWindow window, int idNode) {
		Vector3f last = null, v = new Vector3f();
		// the interpolators take a few frames to reach the scene: read until it holds still
		for (int i = 0; i < 20 && !v.equals(last); i++) {
			last = v;
			rendered(window);
			Transform3D t = new Transform3D();
			branch(window, idNode).getSphere().getShape().getLocalToVworld(t);
			v = new Vector3f();
			t.get(v);
		}
		return v;
	}

	/** Where the node stands in the scenario's metres, as Show Coordinates reports it. */
	public static Vector3f position(ApplicationWindow window, int idNode) {
		return branch(window, idNode).getNodeTranslation().transformCoordinatesVirtualToReal(worldPosition(window, idNode),
				window.getAppInfo().getScenarioWidth(), window.getAppInfo().getScenarioHeight());
	}

	/** Clicks the node's sphere in the canvas with this mouse button. */
	public static void clickNode(ApplicationWindow window, int idNode, int button) {
		Canvas3D canvas = window.getAppInfo().getScenario().getCanvas3D();
		Point3d point = new Point3d(worldPosition(window, idNode));
		Point2d pixel = new Point2d();
		onEdt(() -> {
			Transform3D toImagePlate = new Transform3D();
			canvas.getVworldToImagePlate(toImagePlate);
			toImagePlate.transform(point);
			canvas.getPixelLocationFromImagePlate(point, pixel);
			canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					(int) Math.round(pixel.x), (int) Math.round(pixel.y), 1, button == MouseEvent.BUTTON3, button));
		});
		settle();
	}
}
