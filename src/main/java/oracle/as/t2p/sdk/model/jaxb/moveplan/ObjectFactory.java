/*
 * Registry that JAXB consults to build new, empty model objects for the single-component move
 * plan.
 */
package oracle.as.t2p.sdk.model.jaxb.moveplan;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  public ObjectFactory() {
  }

  public ItemMetadata createItemMetadata() {
    return new ItemMetadata();
  }

  public ConfigProperty createConfigProperty() {
    return new ConfigProperty();
  }

  /**
   * MovePlan maps the movePlan root element and wraps one required movable component.
   */
  public MovePlan createMovePlan() {
    return new MovePlan();
  }

  public MoveDescriptor createMoveDescriptor() {
    return new MoveDescriptor();
  }

  public MovableComponent createMovableComponent() {
    return new MovableComponent();
  }

  public ConfigGroup createConfigGroup() {
    return new ConfigGroup();
  }

}
