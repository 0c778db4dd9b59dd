/*
 * Registry that JAXB consults to create empty instances of this package's model classes; each
 * factory method returns a new object.
 */
package oracle.as.t2p.sdk.model.jaxb.mamoveplan;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  public ObjectFactory() {
  }

  public ItemMetadata createItemMetadata() {
    return new ItemMetadata();
  }

  public MovableComponent createMovableComponent() {
    return new MovableComponent();
  }

  public MovePlan createMovePlan() {
    return new MovePlan();
  }

  public ConfigProperty createConfigProperty() {
    return new ConfigProperty();
  }

  /**
   * MAMovePlan holds a list of movable components, while MovePlan holds exactly one.
   */
  public MAMovePlan createMAMovePlan() {
    return new MAMovePlan();
  }

  public ConfigGroup createConfigGroup() {
    return new ConfigGroup();
  }

  public MoveDescriptor createMoveDescriptor() {
    return new MoveDescriptor();
  }

}
