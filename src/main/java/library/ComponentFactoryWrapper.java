/*
 * Firebase ComponentFactory whose behavior is fixed by an int kind set at construction. create
 * either builds a library version component from a version extractor, or wraps a component with
 * monitoring, passing the container each time.
 */
package library;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryWrapper implements ComponentFactory {

  public final int kind;
  public final String name;
  public final Object target;

  /**
   * target must match kind: a VersionExtractor for kind 0 and a Component for any other kind, or
   * create throws ClassCastException.
   */
  public ComponentFactoryWrapper(String str, int i, Object obj) {
    this.kind = i;
    this.name = str;
    this.target = obj;
  }

  @Override
  public final Object create(ComponentContainer componentContainer) {
    int i = this.kind;
    String str = this.name;
    Object obj = this.target;
    // kind 0 builds a library version component, any other kind monitors the wrapped component
    switch (i) {
      case 0:
        return LibraryVersionComponent.a(str, (LibraryVersionComponent.VersionExtractor) obj, componentContainer);
      default:
        return ComponentMonitor.a(str, (Component) obj, componentContainer);
    }
  }
}
