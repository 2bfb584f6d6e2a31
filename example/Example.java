import org.springframework.context.support.FileSystemXmlApplicationContext;

/**
 * Starts example/context.xml, as a Spring host would, and prints the values its beans were given.
 * Run from the project's root.
 */
public class Example {

	public static void main(String[] args) {
		try (FileSystemXmlApplicationContext context = new FileSystemXmlApplicationContext("example/context.xml")) {
			System.out.println("example.db.user = " + context.getBean("dbUser"));
			System.out.println("example.db.password = " + context.getBean("dbPassword"));
		}
	}
}
