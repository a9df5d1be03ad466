// Stand-in for AndEngine's IEntity: the type level loaders return; Entity implements it.
package org.andengine.entity;

public interface IEntity {
}
