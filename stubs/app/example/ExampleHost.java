/*
 * Stand-in for the host of the inspector: the workbench's Properties view (TabbedPropertySheetPage)
 * inside the fretboard-diagram editor. It is not the workbench: it opens one window with sample
 * diagram elements, shows for the selected ones the sections that plugin.xml registers (applying
 * the type mapper and the filters as the tabbed-properties framework does), runs their commands on
 * one command stack with Undo and Redo, and prints each executed command and model change.
 */
package app.example;

import app.core.model.Note;
import app.base.inspector.section.tool.ToolbarContributor;
import app.model.ActionTarget;
import app.model.BackgroundStyle;
import app.model.ContainerNode;
import app.model.Mode;
import app.model.TextElement;
import app.model.ImageElement;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.e4.ui.model.application.ui.menu.MMenuFactory;
import org.eclipse.e4.ui.model.application.ui.menu.MToolControl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.ITypeMapper;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ExampleHost {

	/** The sample diagram, by the names the host lists. */
	static Map<String, ActionTarget> createSamples() {
		Map<String, ActionTarget> samples = new LinkedHashMap<>();
		samples.put("Diagram 1", new ContainerNode());
		ContainerNode second = new ContainerNode();
		second.setTitleVisible(false);
		samples.put("Diagram 2", second);
		second.getLegend2().setMode(Mode.INTERVAL);
		second.setLegendShown(false);
		second.getNoteRulerMarkerSettings().setVisible(false);
		samples.put("Note marker 1", new app.core.model.Note());
		app.core.model.Note note = new app.core.model.Note();
		note.setToggled(true);
		note.setMarkerShape(new app.core.model.MarkerShape(app.editor.model.ShapeType.SQUARE, 45));
		samples.put("Note marker 2", note);
		app.core.model.Note cross = new app.core.model.Note();
		cross.setMarkerShape(new app.core.model.MarkerShape(app.editor.model.ShapeType.X, 0));
		samples.put("Note marker X (no outline)", cross);
		samples.put("Capo 1", new app.fretboard.model.element.FretboardElement(new org.eclipse.swt.graphics.RGB(0, 0, 0)));
		samples.put("Capo 2", new app.fretboard.model.element.FretboardElement(new org.eclipse.swt.graphics.RGB(200, 0, 0)));
		samples.put("Capo without colours", new app.fretboard.model.element.FretboardElement());
		samples.put("Rounded rectangle 1", new app.core.model.ShapeModel(app.model.NamedItem.ROUNDED_RECTANGLE));
		samples.put("Rounded rectangle 2", new app.core.model.ShapeModel(app.model.NamedItem.ROUNDED_RECTANGLE));
		samples.put("Rectangle", new app.core.model.ShapeModel(app.model.NamedItem.RECTANGLE));
		Note sharp = new Note();
		sharp.setPitch(1);
		samples.put("Note C#", sharp);
		Note flat = new Note();
		flat.setPitch(1);
		flat.setSpelling(-1);
		samples.put("Note Db", flat);
		Note root = new Note();
		root.setPitch(4);
		root.setRoot(true);
		samples.put("Note E (root)", root);
		samples.put("Text 1", new TextElement());
		TextElement highlighted = new TextElement();
		highlighted.setHighlightColour(new RGB(255, 255, 0));
		highlighted.setFillColour(new RGB(220, 235, 255));
		highlighted.setAlignment(2);
		samples.put("Text 2", highlighted);
		samples.put("Image 1", new ImageElement());
		samples.put("Image 2", new ImageElement());
		note.setOverrideColor(new org.eclipse.swt.graphics.RGB(200, 0, 0));
		ContainerNode textured = new ContainerNode();
		textured.setBackgroundStyle(BackgroundStyle.TEXTURE);
		textured.setText("Rosewood");
		samples.put("Diagram 3 (textured)", textured);
		TextElement bold = new TextElement();
		bold.setStyle(TextElement.BOLD, true);
		samples.put("Text 3 (bold)", bold);
		samples.put("Element 1", new app.core.model.PropertyModel());
		app.core.model.PropertyModel element = new app.core.model.PropertyModel();
		element.setWidth(160);
		samples.put("Element 2", element);
		Note texturedNote = new Note();
		texturedNote.setColorFill(false);
		samples.put("Note marker (texture)", texturedNote);
		// the note markers are on the second diagram, whose note markers use its custom size
		second.setUsingCustomSize(true);
		samples.values().forEach(e -> {
			if (e instanceof app.model.ColorElement c) {
				c.setContainerNode(second);
			}
		});
		return samples;
	}

	/** The edit part of a diagram element, as the editor's viewer holds it. */
	public static EditPart editPart(Object model) {
		// The part has no parent and belongs to no viewer, unlike the edit parts an editor's
		// viewer holds.
		return new AbstractTreeEditPart(model) {
		};
	}

	/** The editor part, whose command stack the sections execute their commands on. */
	public static IWorkbenchPart part(CommandStack stack) {
		return new IWorkbenchPart() {
			@Override
			public <T> T getAdapter(Class<T> adapter) {
				return adapter == CommandStack.class ? adapter.cast(stack) : null;
			}

			@Override
			public void addPropertyListener(IPropertyListener listener) {
			}

			@Override
			public void createPartControl(Composite parent) {
			}

			@Override
			public void dispose() {
			}

			@Override
			public IWorkbenchPartSite getSite() {
				// Gives null, whereas a part in the workbench has a site; a section that reaches
				// for the site, its shell or its services fails under this host.
				return null;
			}

			@Override
			public String getTitle() {
				return "Diagram";
			}

			@Override
			public Image getTitleImage() {
				return null;
			}

			@Override
			public String getTitleToolTip() {
				return null;
			}

			@Override
			public void removePropertyListener(IPropertyListener listener) {
			}

			@Override
			public void setFocus() {
			}
		};
	}

	/** One registered section of plugin.xml. */
	record Registration(String tab, String type, String className, String filter) {
	}

	private final List<String> tabs = new ArrayList<>();
	private final Map<String, String> tabLabels = new LinkedHashMap<>();
	private final List<Registration> sections = new ArrayList<>();
	private ITypeMapper typeMapper;

	ExampleHost() throws Exception {
		// Registrations are read from plugin.xml on the class path, whereas the framework takes
		// its contributors, tabs and sections from the extension registry; only the first
		// propertyContributor is used here.
		try (InputStream in = ExampleHost.class.getResourceAsStream("/plugin.xml")) {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			Element contributor = (Element) root.getElementsByTagName("propertyContributor").item(0);
			typeMapper = (ITypeMapper) Class.forName(contributor.getAttribute("typeMapper")).getDeclaredConstructor().newInstance();
			NodeList tabList = root.getElementsByTagName("propertyTab");
			for (int i = 0; i < tabList.getLength(); i++) {
				Element tab = (Element) tabList.item(i);
				tabs.add(tab.getAttribute("id"));
				tabLabels.put(tab.getAttribute("id"), tab.getAttribute("label"));
			}
			NodeList sectionList = root.getElementsByTagName("propertySection");
			for (int i = 0; i < sectionList.getLength(); i++) {
				Element section = (Element) sectionList.item(i);
				NodeList inputs = section.getElementsByTagName("input");
				// Only the first input element is read, whereas the framework lets a section list
				// several input types and shows it when any of them matches; enablesFor is not
				// read either.
				String type = inputs.getLength() == 0 ? null : ((Element) inputs.item(0)).getAttribute("type");
				sections.add(new Registration(section.getAttribute("tab"), type, section.getAttribute("class"),
						section.getAttribute("filter")));
			}
		}
	}

	/** Whether the tabbed-properties framework would show the section for every selected part. */
	boolean applies(Registration registration, List<EditPart> selection) throws Exception {
		if (selection.isEmpty()) {
			return false;
		}
		IFilter filter = registration.filter().isEmpty() ? null
				: (IFilter) Class.forName(registration.filter()).getDeclaredConstructor().newInstance();
		for (EditPart part : selection) {
			Class<?> type = typeMapper.mapType(part);
			if (registration.type() != null && !Class.forName(registration.type()).isAssignableFrom(type)) {
				return false;
			}
			if (filter != null && !filter.select(part)) {
				return false;
			}
		}
		return true;
	}

	private static String describe(Command command) {
		if (command.getLabel() == null && command instanceof CompoundCommand) {
			List<String> labels = new ArrayList<>();
			for (Object child : ((CompoundCommand) command).getCommands()) {
				labels.add(describe((Command) child));
			}
			return String.join(", ", labels);
		}
		return command.getLabel() == null ? command.getClass().getSimpleName() : command.getLabel();
	}

	public static void main(String[] args) throws Exception {
		ExampleHost host = new ExampleHost();
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("Inspector example host");
		shell.setLayout(new GridLayout(1, false));

		CommandStack stack = new CommandStack();
		stack.addCommandStackEventListener(event -> {
			String verb = event.getDetail() == CommandStack.POST_EXECUTE ? "executed"
					: event.getDetail() == CommandStack.POST_UNDO ? "undone"
							: event.getDetail() == CommandStack.POST_REDO ? "redone" : null;
			if (verb != null) {
				System.out.println(verb + ": " + describe(event.getCommand()));
			}
		});
		IWorkbenchPart part = part(stack);

		Map<String, ActionTarget> samples = createSamples();
		Map<String, EditPart> parts = new LinkedHashMap<>();
		samples.forEach((name, model) -> {
			parts.put(name, editPart(model));
			model.addPropertyChangeListener(e -> System.out.println(
					"changed: " + name + " " + e.getPropertyName() + " " + e.getOldValue() + " -> " + e.getNewValue()));
		});

		SashForm sash = new SashForm(shell, SWT.HORIZONTAL);
		sash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(sash, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		parts.keySet().forEach(list::add);
		CTabFolder folder = new CTabFolder(sash, SWT.BORDER);
		sash.setWeights(1, 3);

		Composite buttons = new Composite(shell, SWT.NONE);
		buttons.setLayout(new FillLayout());
		Button undo = new Button(buttons, SWT.PUSH);
		undo.setText("Undo");
		undo.addListener(SWT.Selection, e -> stack.undo());
		Button redo = new Button(buttons, SWT.PUSH);
		redo.setText("Redo");
		redo.addListener(SWT.Selection, e -> stack.redo());
		stack.addCommandStackListener(e -> {
			undo.setEnabled(stack.canUndo());
			redo.setEnabled(stack.canRedo());
			// sections whose controls changed size are laid out again, as in the Properties view
			folder.layout(true, true);
		});
		undo.setEnabled(false);
		redo.setEnabled(false);
		createTrim(shell);

		List<ISection> shown = new ArrayList<>();
		// Every selection change disposes all sections and builds new ones, whereas the tabbed
		// property page keeps its sections across selections that show the same tabs and gives
		// them the new input.
		list.addListener(SWT.Selection, e -> {
			shown.forEach(ISection::aboutToBeHidden);
			shown.forEach(ISection::dispose);
			shown.clear();
			for (CTabItem item : folder.getItems()) {
				item.getControl().dispose();
				item.dispose();
			}
			List<EditPart> selected = new ArrayList<>();
			for (String name : list.getSelection()) {
				selected.add(parts.get(name));
			}
			StructuredSelection selection = new StructuredSelection(selected);
			try {
				// Tabs and sections keep their plugin.xml order; the framework orders tabs by the
				// contributor's categories and afterTab, and sections by afterSection.
				for (String tab : host.tabs) {
					Composite page = null;
					for (Registration registration : host.sections) {
						if (!registration.tab().equals(tab) || !host.applies(registration, selected)) {
							continue;
						}
						if (page == null) {
							ScrolledComposite scrolled = new ScrolledComposite(folder, SWT.V_SCROLL | SWT.H_SCROLL);
							page = new Composite(scrolled, SWT.NONE);
							page.setLayout(new GridLayout(1, false));
							scrolled.setContent(page);
							scrolled.setExpandHorizontal(true);
							scrolled.setExpandVertical(true);
							CTabItem item = new CTabItem(folder, SWT.NONE);
							item.setText(host.tabLabels.get(tab));
							item.setControl(scrolled);
						}
						Composite holder = new Composite(page, SWT.NONE);
						holder.setLayout(new FillLayout());
						holder.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
						ISection section = (ISection) Class.forName(registration.className()).getDeclaredConstructor().newInstance();
						// The page is passed as null, whereas the framework passes its
						// TabbedPropertySheetPage; an AbstractPropertySection that asks for its
						// page or widget factory fails here.
						section.createControls(holder, null);
						section.setInput(part, selection);
						section.aboutToBeShown();
						section.refresh();
						shown.add(section);
					}
				}
			} catch (Exception ex) {
				throw new IllegalStateException(ex);
			}
			for (CTabItem item : folder.getItems()) {
				ScrolledComposite scrolled = (ScrolledComposite) item.getControl();
				scrolled.setMinSize(scrolled.getContent().computeSize(SWT.DEFAULT, SWT.DEFAULT));
			}
			if (folder.getItemCount() > 0) {
				folder.setSelection(0);
			}
		});

		shell.setSize(1000, 800);
		shell.open();
		while (!shell.isDisposed()) {
			// as the workbench does, what an event handler throws is logged and the loop goes on
			try {
				if (!display.readAndDispatch()) {
					display.sleep();
				}
			} catch (RuntimeException ex) {
				ex.printStackTrace();
			}
		}
		display.dispose();
	}

	/** The inspector's tool control in the window's trim, as the application model holds it. */
	public static MToolControl toolControl() {
		MToolControl control = MMenuFactory.INSTANCE.createToolControl();
		control.setElementId("app.inspector.toolbar");
		control.setContributionURI("bundleclass://app.inspector/isolated.com.neckdiagrams.a.a.a.ToggleInspectorToolbarContributorIsolated");
		return control;
	}

	/** Creates the tool control's contribution by the class name in its URI, as the workbench does. */
	public static ToolbarContributor contributor(MToolControl control) throws Exception {
		String uri = control.getContributionURI();
		// The class is loaded from this class path by the name after the last slash and its
		// contribute method is called, whereas the workbench loads it from the bundle named in the
		// URI and creates it by injection.
		ToolbarContributor contributor = (ToolbarContributor) Class.forName(uri.substring(uri.lastIndexOf('/') + 1))
				.getDeclaredConstructor().newInstance();
		contributor.contribute(control);
		return contributor;
	}

	/** The trim: a command that toggles the tool control, and the tool control shown while it is visible. */
	static void createTrim(Composite parent) {
		MToolControl control = toolControl();
		ToolbarContributor contributor;
		try {
			contributor = contributor(control);
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
		Composite trim = new Composite(parent, SWT.NONE);
		trim.setLayout(new RowLayout());
		Button toggle = new Button(trim, SWT.PUSH);
		toggle.setText("Toggle inspector toolbar");
		toggle.addListener(SWT.Selection, e -> contributor.toggle());
		Label widget = new Label(trim, SWT.BORDER);
		widget.setText(control.getElementId());
		((EObject) control).eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification notification) {
				widget.setVisible(control.isVisible());
				System.out.println("tool control " + control.getElementId() + " visible: " + control.isVisible());
			}
		});
	}
}
