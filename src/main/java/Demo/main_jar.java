/*
 * Declares an empty public class with no members.
 */
package Demo;

public class main_jar 
{
}
