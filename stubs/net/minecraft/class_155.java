package net.minecraft;

/** Stand-in for the game's SharedConstants: its debug flags. */
public class class_155 {
	public static boolean field_62776, field_35006, field_35563, field_29748, field_33753, field_59991, field_61885, field_60328,
			field_29750, field_29751, field_29752, field_29753, field_52311, field_44779, field_29754, field_29755,
			field_52319, field_29756, field_29676, field_44582, field_29678, field_29679, field_29680, field_29681,
			field_29682, field_29683, field_29684, field_29685, field_29686, field_29687, field_29688, field_29689,
			field_29690, field_62771, field_29691, field_29692, field_29693, field_29695, field_29696, field_29697,
			field_29698, field_29700, field_33554, field_37273, field_39090, field_39460, field_39962, field_46154,
			field_47176, field_47177, field_48778, field_47178, field_58199, field_60521, field_62772, field_62773,
			field_34368, field_29710, field_34369, field_34370, field_60959, field_34371, field_29711, field_29712,
			field_29713, field_29715, field_29716, field_29717, field_29718, field_33555, field_35438, field_35439,
			field_29721;
}
