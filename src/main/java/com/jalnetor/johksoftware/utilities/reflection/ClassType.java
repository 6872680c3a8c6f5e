/*
 * Groups Java classes into broad kinds, each constant listing the exact classes it covers, with
 * wrapper and primitive together for numbers and booleans.
 */
package com.jalnetor.johksoftware.utilities.reflection;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public enum ClassType
{
	BYTE(Byte.class, byte.class), 
	SHORT(Short.class, short.class), 
	INTEGER(Integer.class, int.class),
	LONG(Long.class, long.class), 
	FLOAT(Float.class, float.class), 
	BIG_DECMIAL(BigDecimal.class), 
	DOUBLE(Double.class, double.class),
	BOOLEAN(Boolean.class, boolean.class),
	SQL_DATE(Date.class),
	DATE(java.util.Date.class),
	TIMESTAMP(Timestamp.class),
	TIME(Time.class),
	CALENDAR(Calendar.class),
	URL(URL.class),
	STRING(String.class),
	ARRAY(byte[].class, int[].class, double[].class, String[].class),
	MAP(Map.class),
	CLASS(Class.class),
	OBJECT(Object.class),
	ENUM(Enum.class);
	
	
	private List<Class<?>> classes;
	
	private ClassType(Class<?>... classes)
	{
		this.classes = Arrays.asList(classes);
	}

	public List<Class<?>> getClasses()
	{
		return classes;
	}
	
	/**
	 * Checks constants in declaration order by exact class equality, so int.class gives INTEGER
	 * but HashMap.class or long[].class falls through to OBJECT; any enum class matches ENUM.
	 */
	public static ClassType getClassType(Class<?> cls)
	{
		for(ClassType classType : values())
		{
			if(classType.equals(ENUM) && cls.isEnum()) return classType;
			if(classType.getClasses().contains(cls)) return classType;
		}
		
		return OBJECT;
	}
	
	
	
}
