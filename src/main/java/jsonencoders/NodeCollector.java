package jsonencoders;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonElement;

/** A JSON tree encoder (the library keeps its base internal): the tag names so far and where a finished node goes. */
public abstract class NodeCollector {
    public final ArrayList names = new ArrayList();

    public abstract void visitNode(String name, JsonElement node);
}
