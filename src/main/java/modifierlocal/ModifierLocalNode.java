/*
 * Declares nodes that read modifier locals, with a default lookup that walks up the tree.
 * readModifierLocal starts at the node's parent in its own layout node's chain. It then moves
 * through each ancestor layout node's chain from the tail, visiting only nodes and delegates whose
 * kind set has bit 32. The first ModifierLocalNode on this walk whose provider holds the key
 * supplies the value. If none does, the key's default factory is invoked.
 */
package modifierlocal;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;

import com.google.android.gms.internal.measurement.q6_2;

import kotlin.jvm.functions.Function0;

import nodes.CompositeNode;
import nodes.NodeOwner;
import nodes.NodeUtils;

import uimodifier.Modifiers;

import vector.ArrayVector;

/**
 * A modifier node that can read modifier locals.
 */
public interface ModifierLocalNode extends ModifierLocalReader, NodeOwner {

    /**
     * A modifier local map that only contains modifier locals that are declared in this node.
     * Any modifier locals found in this map will be read in preference to any values found
     * in ancestors' maps.
     */
    public default q6_2 getProvider() {
        // The empty map answers false for every key, so a node that keeps this default is passed
        // over in other nodes' lookups.
        return ModifierLocalEmpty.INSTANCE;
    }

    /**
     * Reads a modifier local from the closest ancestor that provides it, falling back to the
     * key's default factory.
     */
    @Override
    public default Object readModifierLocal(ModifierLocalDefaultKey key) {
        // Reading from a detached node throws, so reads may happen only while the node is
        // attached.
        if (!getNode().isAttached) {
            throw new IllegalArgumentException("ModifierLocal accessed from an unattached node");
        }
        if (!getNode().isAttached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }

        // The walk starts at the parent, so a node never reads a value from its own provider.
        Modifiers.Node currentNode = getNode().parent;
        int maskForTraversal = 32; // 0x20
        LayoutNode startParentLayoutNode = NodeUtils.requireLayoutNode(this);

        while (startParentLayoutNode != null) {
            // If the aggregate child kind set of a layout node's chain head lacks bit 32, that
            // layout node is skipped without visiting its nodes.
            if ((startParentLayoutNode.getNodes$ui_release().getHead$ui_release().getAggregateChildKindSet$ui_release() & maskForTraversal) != 0) {
                while (currentNode != null) {
                    if ((currentNode.kindSet & maskForTraversal) != 0) {
                        Modifiers.Node node = currentNode;
                        ArrayVector<Modifiers.Node> elements = null;
                        while (node != null) {
                            if (node instanceof ModifierLocalNode) {
                                // The first provider found ends the search, even if an outer
                                // ancestor also holds the key, so nearer providers take
                                // precedence.
                                if (((ModifierLocalNode) node).getProvider().a(key)) {
                                    return ((ModifierLocalNode) node).getProvider().b(key);
                                }
                            } else if ((node.kindSet & maskForTraversal) != 0 && node instanceof CompositeNode) {
                                // A composite node is not checked itself; its delegates that have
                                // bit 32 are visited instead. A single match is followed directly.
                                // With two or more, all of them are pushed onto the elements
                                // stack, along with any node already chosen, and later popped one
                                // by one.
                                Modifiers.Node delegate = ((CompositeNode) node).firstDelegate;
                                int count = 0;
                                while (delegate != null) {
                                    if ((delegate.kindSet & maskForTraversal) != 0) {
                                        count++;
                                        if (count == 1) {
                                            node = delegate;
                                        } else {
                                            if (elements == null) {
                                                elements = new ArrayVector<>(new Modifiers.Node[16]);
                                            }
                                            if (node != null) {
                                                elements.add(node);
                                                node = null;
                                            }
                                            elements.add(delegate);
                                        }
                                    }
                                    delegate = delegate.child;
                                }
                                if (count == 1) {
                                    continue; // A single matching delegate is visited directly
                                }
                            }
                            node = NodeUtils.pop(elements);
                        }
                    }
                    currentNode = currentNode.parent;
                }
            }

            startParentLayoutNode = startParentLayoutNode.getParent$ui_release();
            // Continue with the node chain of the parent layout node
            if (startParentLayoutNode != null) {
                NodeChain chain = startParentLayoutNode.getNodes$ui_release();
                if (chain != null) {
                    currentNode = chain.getTail$ui_release();
                    continue;
                }
            }
            // A parent layout node with no node chain is passed over with nothing to visit. When
            // there is no parent, the outer loop ends.
            currentNode = null;
        }

        // This is reached only when no ancestor provides the key. The factory is invoked again on
        // each such read.
        return ((Function0<Object>) key.defaultFactory).invoke();
    }
}
