/*
 * Stand-in for MongoDB, which does not run here: the file store (MongoDbService, GridFS) talks to it.
 * It hands on to the in-memory server de.bwaldvogel:mongo-java-server (a test dependency in pom.xml);
 * files live until it stops. It listens on 127.0.0.1, port 27017 or the one given:
 *
 *     mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt
 *     java -cp "$(cat target/cp.txt)" stubs/MongoStandIn.java 27017
 */
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStandIn {

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("127.0.0.1", port);
        System.out.println("MongoDB stand-in on " + server.getConnectionString());
    }
}
